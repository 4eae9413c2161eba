/*
 * Holds the state shared by each ad type (application context, placement, unit id, cache flag and
 * resolved offer) and the load and readiness steps built on OfferManager. loadAd checks the ids,
 * looks up the offer, asks OfferManager to load it and forwards the outcome to the AdLoadListener.
 * isReady resolves the offer through prepareOffer and asks OfferManager whether it can be used.
 * Subclasses read the offer field directly once either path has set it.
 */
package com.anythink.basead.ad;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.ad.manager.OfferManager;
import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.preload.MaterialLoader;
import com.anythink.basead.support.StringPair;
import com.anythink.basead.model.StringPairFactory;
import com.anythink.basead.show.AdLoadListener;
import com.anythink.core.common.cache2.AdUrlConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.config.SdkCore;

import app.strings.StringDecoder;

public abstract class BaseAd2 implements ShowableAd {
    public static final String EMPTY_PREFIX = StringDecoder.decodeString("");
    public static final String EMPTY_SUFFIX = StringDecoder.decodeString("");
    public static final String EMPTY_KEY = StringDecoder.decodeString("");

    public Context appContext;
    public PlacementInfo placement;
    public String unitId;
    public AdUrlConfig offer;
    public boolean allowCache;

    public String simpleName = getClass().getSimpleName();

    public BaseAd2(Context appContext, PlacementInfo placement, String unitId, boolean allowCache) {
        // The application context is kept rather than the one passed, so an Activity given here is
        // not held by the ad.
        this.appContext = appContext.getApplicationContext();
        this.placement = placement;
        this.unitId = unitId;
        this.allowCache = allowCache;
    }

    /**
     * Returns null when loading may proceed, otherwise the failure pair to report. It always
     * replaces offer with a fresh lookup, whereas prepareOffer keeps one already set. A null
     * adSetting fails even when an offer is found.
     */
    private StringPair validate() {
        if (TextUtils.isEmpty(unitId) || TextUtils.isEmpty(placement.placementId)) {
            return StringPairFactory.of(EMPTY_PREFIX, EMPTY_SUFFIX);
        }
        offer = OfferManager.getInstance(appContext).getOffer(placement.placementId, unitId);
        if (offer == null) {
            return StringPairFactory.of(EMPTY_PREFIX, EMPTY_SUFFIX);
        }
        if (placement.adSetting == null) {
            return StringPairFactory.of(EMPTY_PREFIX, EMPTY_SUFFIX);
        }
        return null;
    }

    @Override
    public final void loadAd(final AdLoadListener listener) {
        try {
            StringPair result = validate();
            if (result != null) {
                listener.onAdLoadFailed(result);
                return;
            }
            OfferManager.getInstance(appContext).loadOffer(placement.placementId, offer, placement, new MaterialLoader.LoadListener() {
                @Override
                public final void onLoaded() {
                    // An enabled debug handler receives the fetched offer and placement before the
                    // listener is told the cache loaded.
                    OfferClickHandler offerClickHandler = SdkCore.getInstance().getDebugHandler();
                    if (offerClickHandler != null && offerClickHandler.isEnabled()) {
                        offerClickHandler.fillDataFetchStatus(appContext, offer, placement);
                    }
                    if (listener != null) {
                        listener.onAdCacheLoaded();
                    }
                }

                @Override
                public final void onFailed(StringPair errorCode) {
                    if (listener != null) {
                        listener.onAdLoadFailed(errorCode);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from validation or from starting the load is reported as a failure
            // carrying its message.
            listener.onAdLoadFailed(StringPairFactory.of(EMPTY_PREFIX, e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        try {
            // Readiness needs a context, placement id, unit id and an offer; any exception counts
            // as not ready.
            if (!prepareOffer()) {
                return false;
            }
            return OfferManager.getInstance(appContext).isOfferReady(offer, placement, allowCache);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void release() {
    }

    public final boolean prepareOffer() {
        if (appContext == null) {
            return false;
        }
        if (TextUtils.isEmpty(placement.placementId)) {
            return false;
        }
        if (TextUtils.isEmpty(unitId)) {
            return false;
        }


        if (offer == null) {
            offer = OfferManager.getInstance(appContext).getOffer(placement.placementId, unitId);
        }

        if (offer == null) {
            return false;
        }

        return true;
    }

    public final AdUrlConfig getOffer() {
        return offer;
    }

    /**
     * Returns OfferChecks.getOfferState for the current offer, which stays null until loadAd or
     * prepareOffer resolves one.
     */
    public final int getOfferPrice() {
        return OfferChecks.getOfferState(offer, placement);
    }
}
