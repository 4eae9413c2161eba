// Stand-in for the ad SDK's banner load listener.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGBannerAdLoadListener extends PAGLoadListener {
    default void onAdLoaded(PAGBannerAd ad) {
    }

    @Override
    default void onAdLoaded(Object ad) {
        onAdLoaded((PAGBannerAd) ad);
    }
}
