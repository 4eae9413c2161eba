// Stand-in for the ad SDK's device helper (class not in the sources): dp to pixels; other members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class ak {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String a(Context context, String unitId) {
        return null;
    }
    public static String d() {
        return null;
    }

    public static boolean l(Context context) {
        return false;
    }
}
