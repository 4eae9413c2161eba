// Stand-in for the ad SDK's interstitial load listener.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGInterstitialAdLoadListener extends PAGLoadListener {
    default void onAdLoaded(PAGInterstitialAd ad) {
    }

    @Override
    default void onAdLoaded(Object ad) {
        onAdLoaded((PAGInterstitialAd) ad);
    }
}
