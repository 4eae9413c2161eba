// Stand-in for the Vungle SDK's native ad (not in this source): the click handlers of its views do nothing.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public static void rnYMwrGh(NativeAd ad, View view) {
    }

    public static void HhNEnHBkMQxkvhrYHMMMcEY(NativeAd ad, View view) {
    }

    public static void wrsGnksBtHjYkGZTkzbE(NativeAd ad, View view) {
    }
}
