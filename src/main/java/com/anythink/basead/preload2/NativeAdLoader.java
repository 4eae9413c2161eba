/*
 * A native ad on top of BaseAd. loadNativeAd runs BaseAd.load, and once the cache is loaded it
 * asks the show controller to build a NativeAd for the listener. The preload flag is fixed at
 * construction and passed to every createNativeAd call.
 */
package com.anythink.basead.preload2;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.support.StringPair;
import com.anythink.basead.preload.controller.AdShowController;
import com.anythink.basead.show.AdEventListener;
import com.anythink.basead.show.NativeAdListener;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.PlacementInfo;

import app.strings.ReflectHelper;

public final class NativeAdLoader extends BaseAd {
    public boolean preload;

    public NativeAdLoader(Context context, Callback listener,
                          PlacementInfo placementInfo, boolean preload) {
        super(context, listener, placementInfo);
        this.preload = preload;
    }

    /**
     * All three branches make the same createNativeAd call. The result is null only when no
     * controller has been created. adData must be set, because getMarkup is called on it first.
     */
    public final NativeAd getNativeAd() {

        if (!TextUtils.isEmpty(((AdSettings2) adData).getMarkup())) {
            AdShowController mc = controller;
            if (mc != null) {
                return mc.createNativeAd(context, adData, placementInfo, preload);
            }
        } else if (TextUtils.equals(adData.getRequestUrl(), ReflectHelper.decodeString("q4mI"))) {
            AdShowController mc = controller;
            if (mc != null) {
                return mc.createNativeAd(context, adData, placementInfo, preload);
            }
        } else {
            AdShowController mc = controller;
            if (mc != null) {
                return mc.createNativeAd(context, adData, placementInfo, preload);
            }
        }
        return null;
    }


    /**
     * The data-loaded event is ignored. Only the cache-loaded event builds the native ad, after
     * the controller has been created.
     */
    public final void loadNativeAd(final NativeAdListener listener) {
        super.load(new AdEventListener() {
            @Override
            public final void onAdDataLoaded() {

            }

            @Override
            public final void onAdCacheLoaded() {
                // This can be null when no controller exists, and the listener then receives null.
                NativeAd nativeAd = getNativeAd();
                if (listener != null) {
                    listener.onNativeAdLoaded(nativeAd);
                }
            }

            @Override
            public final void onAdLoadFailed(StringPair error) {
                if (listener != null) {
                    listener.onNativeAdLoadError(error);
                }
            }
        });
    }
}
