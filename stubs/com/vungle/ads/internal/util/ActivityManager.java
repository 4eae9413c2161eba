// Stand-in for the Vungle SDK's activity tracker (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.util;

import android.content.Context;

public class ActivityManager {
    public static void rZnThwbhzn(Context context, ActivityManager manager) {
    }
}
