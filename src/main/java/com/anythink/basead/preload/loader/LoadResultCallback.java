/*
 * Receives the PlacementRequest result for AdLoader2. On finish it parses the JSON offer, tags it,
 * and fills it through the owner. It then saves the raw JSON in PlacementCache under the unit and
 * placement ids, notifies onDataReady, and passes the offer on through dispatchAd without the
 * cache check. Load errors, cancellation and unparsable results all become onDataFailed with null
 * ad data.
 */
package com.anythink.basead.preload.loader;

import com.anythink.basead.support.ConstantKeys;
import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.entity.OfferParser;
import com.anythink.core.common.entity.PlacementCache;
import com.anythink.core.common.request.LoadListener;

import org.json.JSONObject;

import app.strings.ReflectHelper;

final class LoadResultCallback implements LoadListener {
    public final AdLoader2 owner;
    public final PlacementInfo placementInfo;
    public final AdLoader2.AdLoadListener listener;

    public LoadResultCallback(AdLoader2 owner,
                              PlacementInfo placementInfo,
                              AdLoader2.AdLoadListener listener) {
        this.owner = owner;
        this.placementInfo = placementInfo;
        this.listener = listener;
    }

    /**
     * The start event is ignored, and the listener hears nothing until the load ends.
     */
    @Override
    public final void onLoadStart(int loadType) {

    }

    @Override
    public final void onLoadError(int loadType, String msg, AdError error) {
        if (listener != null) {
            // The request's own message becomes the error message.
            listener.onDataFailed(null, ConstantKeys.createError(
                    ReflectHelper.decodeString(""), msg));
        }
    }

    @Override
    public final void onLoadFinish(int loadType, Object offer) {

        AdSettings2 adSettings = null;

        try {
            // A result that is not a JSONObject throws ClassCastException here. The catch turns
            // that into a null offer, which takes the failure path.
            adSettings = OfferParser.parseOffer(placementInfo.placementId,
                    (JSONObject) offer, placementInfo.format, false);
        } catch (Exception ignored) {

        }

        if (adSettings != null) {

            adSettings.setTag(placementInfo.tag);

            AdLoader2.fillAdDataOf(owner, adSettings, placementInfo);

            // The raw JSON text is stored, not the parsed object, under both the unit id and the
            // placement id.
            PlacementCache.getInstance().saveEntry(AdLoader2.contextOf(owner),
                    placementInfo.unitId, placementInfo.placementId, offer.toString());

            if (listener != null) {
                listener.onDataReady(adSettings);
            }

            // dispatchAd goes straight to fetchOrDispatch, so a fresh network offer skips
            // CacheManager's refresh check.
            AdLoader2.dispatchAd(owner, adSettings, placementInfo, listener);
        } else {
            if (listener != null) {
                listener.onDataFailed(null, ConstantKeys.createError(
                        ReflectHelper.decodeString(""),
                        offer != null ?
                                offer.toString() :
                                ReflectHelper.decodeString("")));
            }
        }

    }

    @Override
    public final void onLoadCanceled(int loadType) {
        if (listener != null) {
            listener.onDataFailed(null,
                    ConstantKeys.createError(
                            ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString("")));
        }
    }
}
