/*
 * Wraps a banner load listener: onError hands the listener call to bYb.cfe as a Runnable, and
 * onAdLoaded casts its argument and passes it to notifyAdLoaded, which schedules a Runnable the
 * same way.
 */
package com.bytedance.sdk.openadsdk.apiImpl.cfe;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.bYb;

import strings.StringDecoder;

public class BannerLoadCallback implements PAGBannerAdLoadListener {

    private final PAGBannerAdLoadListener listener;

    public BannerLoadCallback(PAGBannerAdLoadListener listener) {
        this.listener = listener;
    }

    public void notifyAdLoaded(final PAGBannerAd bannerAd) {
        if (listener == null) return;
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                // The loaded ad is not passed on to the listener.
                PAGBannerAd ad = bannerAd;
            }
        });
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Throws ClassCastException if the argument is not a PAGBannerAd.
        notifyAdLoaded((PAGBannerAd) ad);
    }

    @Override
    public void onError(final int code, final String message) {
        if (listener == null) return;
        // A null message is replaced by a decoded fallback, so the listener never receives null.
        final String msg = message != null ? message : StringDecoder.decodeString("");
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, msg);
            }
        });
    }
}
