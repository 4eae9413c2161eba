// Stand-in for the ad SDK's dimension helper (class not in the sources): dp to pixels.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class ak {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String d() {
        return null;
    }

    public static boolean l(Context context) {
        return false;
    }
}
