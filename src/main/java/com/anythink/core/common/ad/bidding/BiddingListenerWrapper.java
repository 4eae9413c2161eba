/*
 * Wraps a bidding listener and forwards its client-side bid results. A successful cached result is
 * checked for usable content only when the config reports a status changed to zero. In that case a
 * null ad fails. An ad with no main image URL and no media view also fails, unless a
 * status-dependent flag waives the rule. An ad with an image URL has that image loaded through
 * BitmapCache before success is reported. Ads passed on after these checks are wrapped in
 * BiddingAdWrapper with the config's params, and each forward is skipped when the wrapped listener
 * is null.
 */
package com.anythink.core.common.ad.bidding;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingListenerExt;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.ad.config.AdConfigInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.res.BitmapCache;
import com.anythink.core.common.res.BitmapCache.BitmapLoadCallback;
import com.anythink.core.common.res.ImageRequest;

import app.strings.ReflectHelper;

public final class BiddingListenerWrapper implements ATBiddingListenerExt {

    /**
     * Wrapped listener; may be null, so every callback checks it before forwarding.
     */
    private final ATBiddingListener listener;

    /**
     * Config whose status decides whether cached results are checked; when null, results pass
     * through unchanged.
     */
    private final AdConfigInfo adConfig;

    public BiddingListenerWrapper(ATBiddingListener listener, AdConfigInfo adConfig) {
        this.listener = listener;
        this.adConfig = adConfig;
    }

    @Override
    public final void onC2SBidResult(ATBiddingResult result) {
        if (listener != null) {
            listener.onC2SBidResult(result);
        }
    }

    @Override
    public final void onC2SBiddingResultWithCache(final ATBiddingResult result, final BaseAd baseAd) {
        // Checks run only for a result that is successful for its use type while isChangedToZero
        // holds, meaning status and loaded count are both valid, differ, and the loaded count is
        // 0; any other case takes the else branch and forwards result and ad untouched.
        if (result.isSuccessWithUseType() && adConfig != null && adConfig.isChangedToZero()) {
            if (baseAd == null) {
                if (listener != null) {
                    listener.onC2SBiddingResultWithCache(ATBiddingResult.fail(ReflectHelper.getString("")), null);
                }
                return;
            }

            // Defaults to true, so the image-or-view rule applies unless status matches the first
            // ReflectHelper string and the config value at the looked-up key differs from the
            // expected string.
            boolean imageSuccess = true;
            if (String.valueOf(adConfig.getStatus()).equals(ReflectHelper.getString(""))) {
                imageSuccess = adConfig.getValue(ReflectHelper.getString(""), "").equals(ReflectHelper.getString(""));
            }
            // Runs before the content check below, so the ad's network info is stored on the
            // config even when that check then rejects the ad.
            adConfig.setNetworkInfo(baseAd.getNetworkInfoMap());
            if (TextUtils.isEmpty(baseAd.getMainImageUrl()) && baseAd.getAdMediaView() == null) {
                if (imageSuccess) {//图片 视图 两个要素 必须得有一个
                    if (listener != null) {
                        listener.onC2SBiddingResultWithCache(ATBiddingResult.fail(ReflectHelper.getString("")), null);
                    }
                    return;
                }
            }
            // No image URL here means a media view is present or the rule was waived, so the
            // wrapped ad is forwarded at once without loading anything.
            if (TextUtils.isEmpty(baseAd.getMainImageUrl())) {
                if (listener != null) {
                    listener.onC2SBiddingResultWithCache(result, new BiddingAdWrapper(baseAd, adConfig.getParams()));
                }
                return;
            } else {
                // Main image is loaded before the result is passed on
                BitmapCache.getInstance(SdkCore.getInstance().getAppContext())
                        .loadBitmap(new ImageRequest(2, baseAd.getMainImageUrl()), 0, 0,
                                new BitmapLoadCallback() {
                                    @Override
                                    public void onSuccess(String url, Bitmap bitmap) {
                                        // The callback must be for this ad's own URL; a success
                                        // for any other URL is ignored and the listener then hears
                                        // nothing.
                                        if (TextUtils.equals(url, baseAd.getMainImageUrl())) {
                                            if (listener != null) {
                                                listener.onC2SBiddingResultWithCache(result, new BiddingAdWrapper(baseAd, adConfig.getParams()));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(String url, String errorMsg) {
                                        if (listener != null) {
                                            // The failure text is a fixed prefix followed by the
                                            // loader's errorMsg, and no ad is passed.
                                            listener.onC2SBiddingResultWithCache(ATBiddingResult.fail(ReflectHelper.getString("") + errorMsg), null);
                                        }
                                    }
                                });

            }
        } else {
            if (listener != null) {
                listener.onC2SBiddingResultWithCache(result, baseAd);
            }
        }
    }

    @Override
    public final void onC2SBiddingResultWithData(ATBiddingResult result, BaseAd baseAd) {
        // Only listeners that also implement the extended interface receive data results; a plain
        // ATBiddingListener silently drops them.
        if (listener instanceof ATBiddingListenerExt) {
            ((ATBiddingListenerExt) listener).onC2SBiddingResultWithData(result, baseAd);
        }
    }
}
