// Stand-in for the AppLovin MAX SDK's public API: the native ad view.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void rZnThwbhzn(MaxNativeAd ad, View view) {
    }
}
