/*
 * Wraps an app-open load listener so both load callbacks build a Runnable and hand it to bYb.cfe,
 * and nothing is scheduled when the wrapped listener is null. onAdLoaded narrows its Object
 * argument by cast before delegating to notifyAdLoaded.
 */
package com.bytedance.sdk.openadsdk.apiImpl.eQG;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.bYb;

import strings.StringDecoder;

public class AppOpenLoadCallback implements PAGAppOpenAdLoadListener {

    private final PAGAppOpenAdLoadListener listener;

    public AppOpenLoadCallback(PAGAppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    public void notifyAdLoaded(final PAGAppOpenAd appOpenAd) {
        if (listener == null) return;
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The loaded ad is not passed on to the listener.
                    PAGAppOpenAd ad = appOpenAd;
                }
            }
        });
    }

    @Override
    public void onAdLoaded(Object ad) {
        // An argument that is not a PAGAppOpenAd throws ClassCastException here, before the
        // listener null check.
        notifyAdLoaded((PAGAppOpenAd) ad);
    }

    @Override
    public void onError(final int code, final String message) {
        if (listener == null) return;
        // The fallback is resolved here, outside the Runnable, so the Runnable only captures final
        // values.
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
