/*
 * Wraps an interstitial load listener and relays both outcomes through bYb.cfe: a loaded ad, or an
 * error code with its message, reaches the wrapped listener from inside a Runnable. A null wrapped
 * listener makes both callbacks no-ops.
 */
package com.bytedance.sdk.openadsdk.apiImpl.rMN;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.bYb;

import strings.StringDecoder;

public class InterstitialLoadCallback implements PAGInterstitialAdLoadListener {

    private final PAGInterstitialAdLoadListener listener;

    public InterstitialLoadCallback(PAGInterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void notifyAdLoaded(final PAGInterstitialAd interstitialAd) {
        if (listener == null) return;
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // This is called from the Runnable, so when and on which thread the listener
                    // sees the ad depends on bYb.cfe.
                    listener.onAdLoaded(interstitialAd);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(Object ad) {
        notifyAdLoaded((PAGInterstitialAd) ad);
    }

    @Override
    public void onError(final int code, final String message) {
        if (listener == null) return;
        // A null message becomes a decoded fallback string.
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
