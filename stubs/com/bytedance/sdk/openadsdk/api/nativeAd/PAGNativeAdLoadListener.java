// Stand-in for the ad SDK's native load listener.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGNativeAdLoadListener extends PAGLoadListener {
    default void onAdLoaded(PAGNativeAd ad) {
    }

    @Override
    default void onAdLoaded(Object ad) {
        onAdLoaded((PAGNativeAd) ad);
    }
}
