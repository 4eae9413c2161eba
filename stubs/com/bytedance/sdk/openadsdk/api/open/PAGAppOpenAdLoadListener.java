// Stand-in for the ad SDK's app-open load listener.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGAppOpenAdLoadListener extends PAGLoadListener {
    default void onAdLoaded(PAGAppOpenAd ad) {
    }

    @Override
    default void onAdLoaded(Object ad) {
        onAdLoaded((PAGAppOpenAd) ad);
    }
}
