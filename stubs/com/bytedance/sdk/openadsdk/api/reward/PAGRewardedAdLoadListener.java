// Stand-in for the ad SDK's rewarded load listener.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGRewardedAdLoadListener extends PAGLoadListener {
    default void onAdLoaded(PAGRewardedAd ad) {
    }

    @Override
    default void onAdLoaded(Object ad) {
        onAdLoaded((PAGRewardedAd) ad);
    }
}
