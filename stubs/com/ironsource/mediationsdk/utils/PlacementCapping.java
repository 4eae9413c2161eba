// Stand-in for the IronSource SDK's placement capping: no placement is capped.
package com.ironsource.mediationsdk.utils;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

public final class PlacementCapping {
    private PlacementCapping() {
    }

    public static boolean isCapped(Context context, String placement, IronSource.AD_UNIT adUnit) {
        return false;
    }

    public static void increment(Context context, String placement, IronSource.AD_UNIT adUnit) {
    }
}
