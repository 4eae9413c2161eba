// Stand-in for the AdMob SDK's entry point: initialisation reports success at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
