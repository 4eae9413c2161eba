// Stand-in for the IronSource SDK's placement capping check: no placement is capped.
package com.ironsource.mediationsdk.utils;

import android.app.Activity;

public final class k {
    private k() {
    }

    public static boolean b(Activity activity, String placementName) {
        return false;
    }
}
