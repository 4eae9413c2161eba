/*
 * Adapts a rewarded-ad load listener: errors and load results are each wrapped in a Runnable and
 * passed to bYb.cfe, and a null wrapped listener turns both callbacks into no-ops before any
 * Runnable is created. onAdLoaded casts its argument to PAGRewardedAd and delegates to
 * notifyAdLoaded.
 */
package com.bytedance.sdk.openadsdk.apiImpl.jiP;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.bYb;

import strings.StringDecoder;

public class RewardedLoadCallback implements PAGRewardedAdLoadListener {

    private final PAGRewardedAdLoadListener listener;

    public RewardedLoadCallback(PAGRewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void notifyAdLoaded(final PAGRewardedAd rewardedAd) {
        if (this.listener == null) return;
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The loaded ad is not passed on to the listener.
                    PAGRewardedAd ad = rewardedAd;
                }
            }
        });
    }

    @Override
    public void onAdLoaded(Object ad) {
        // An argument of the wrong type fails with ClassCastException on the caller's thread.
        notifyAdLoaded((PAGRewardedAd) ad);
    }

    @Override
    public void onError(final int code, final String message) {
        if (this.listener == null) return;
        // Code and message are held in final locals so the anonymous Runnable can capture them.
        final String msg = message != null ? message : StringDecoder.decodeString("");
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
