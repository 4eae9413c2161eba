/*
 * Keeps one load slot per placement id, built from a cached, unexpired bid response. loadAd checks
 * the bid state and the bid cache, applies the cached offer to the candidate, then creates and
 * initializes an adapter and stores it with the candidate in a LoadSlot. The caller must pass
 * request info to the slot through setRequest before checkAndBuild or isReady can produce an
 * AdCacheEntry. getReadyAd hands that entry out only while it reports itself available, and
 * releaseAd clears the slot when the unit key matches.
 */
package com.anythink.core.common.entity;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.bid.BidCacheManager;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.common.AdCache;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdCache2;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.report2.AdReporter;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.AdapterFactory;
import com.anythink.core.config.PlacementConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

/**
 * 广告请求
 */
public class AdLoader2 {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * loader to other threads.
     */
    private static volatile AdLoader2 instance;
    private final String tag = this.getClass().getSimpleName();
    /**
     * Keyed by placement id, holding at most one slot per placement. A slot whose adapter was
     * cleared stays in the map until the next successful loadAd replaces it.
     */
    private Map<String, LoadSlot> slots = new ConcurrentHashMap<>();

    private AdLoader2() {

    }

    public static AdLoader2 getInstance() {
        if (instance == null) {
            synchronized (AdLoader2.class) {
                if (instance == null) {
                    instance = new AdLoader2();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessor used by the inner LoadSlot methods to read the outer loader's tag.
     */
    public static String getTag(AdLoader2 loader) {
        return loader.tag;
    }

    /**
     * Returns null for an empty placement id, a null candidate, a bid state that reports an expire
     * time, a missing or expired cached bid, a null adapter or a failed adapter initialization.
     */
    public final LoadSlot loadAd(Context context, String placementId, String requestId, AdCandidate candidate, PlacementConfig adNetworkPlacementSetting, Map<String, Object> extra) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }

        if (candidate == null) {
            return null;
        }

        AdCache2 bidState = AdCache.getInstance().getBidState(placementId, candidate);

        // When the bid state for this placement and candidate already carries an expire time, no
        // slot is created or returned.
        if (bidState != null && bidState.findCandidates((BidResponse) null).getExpireTime() != null) {
            return null;
        }

        // An existing slot that still has an adapter is returned as is, without checking whether
        // it was built for the candidate passed in now.
        LoadSlot slot = slots.get(placementId);
        if (slot != null && LoadSlot.getAdapter(slot) != null) {
            return slot;
        }

        BidResponse cacheBid = BidCacheManager.getInstance().getCachedBid(placementId, candidate);

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        if (cacheBid != null) {
            cacheBid.isExpired();
        }

        // Only an unexpired cached bid is used; the offer is applied to the candidate before the
        // adapter is created from it.
        if (cacheBid != null && !cacheBid.isExpired()) {
            candidate.applyOffer(cacheBid, 0, 2, 1);
            ATBaseAdAdapter adapter = AdapterFactory.createAdapter(candidate);
            if (adapter == null) {
                return null;
            }
            // adNetworkPlacementSetting is dereferenced here, so it must be non-null once a usable
            // cached bid exists.
            boolean adapterInitSuccess = adapter.internalInitNetworkObjectByPlacementId(context, adNetworkPlacementSetting.buildTrackParams(placementId, requestId, candidate), extra);
            ReflectHelper.decodeString("");
            // The slot is stored only after a successful init, overwriting any earlier slot for
            // this placement, including a cleared one.
            if (adapterInitSuccess) {
                LoadSlot loadSlot = new LoadSlot();
                LoadSlot.setAdapter(loadSlot, adapter);
                LoadSlot.setPlacement(loadSlot, candidate);
                slots.put(placementId, loadSlot);
                return loadSlot;
            }
        }
        return null;
    }

    /**
     * getResult does not build anything, so this returns an entry only after checkAndBuild or
     * isReady has run on the slot and the entry is still available.
     */
    public final AdCacheEntry getReadyAd(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            LoadSlot slot = slots.get(placementId);
            if (slot != null && LoadSlot.getAdapter(slot) != null) {
                AdCacheEntry ready = slot.getResult();
                if (ready != null && ready.isAvailable()) {
                    ReflectHelper.decodeString("");
                    slot.getEcpm();
                    return ready;
                }
            }
        }
        ReflectHelper.decodeString("");
        return null;
    }

    /**
     * Clears the slot only when the candidate's unit key equals unitId. The slot stays in the map
     * with a null adapter, so getReadyAd returns null and loadAd builds a fresh slot.
     */
    public final void releaseAd(String placementId, String unitId) {
        if (!TextUtils.isEmpty(placementId)) {
            LoadSlot slot = slots.get(placementId);
            if (slot != null && LoadSlot.getPlacement(slot) != null && LoadSlot.getPlacement(slot).getUnitKey().equals(unitId)) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                slot.clear();
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Inner class tied to its AdLoader2 instance. It holds the adapter and candidate from loadAd,
     * the request id and info from setRequest, and the lazily built result, with synchronized
     * methods so that building and clearing do not interleave.
     */
    public final class LoadSlot {
        private ATBaseAdAdapter adapter;
        private AdCandidate placement;
        private AdCacheEntry result;
        private BaseAd baseAd;
        private AdRequestInfo2 config;
        private String requestId;

        public LoadSlot() {
        }

        public static ATBaseAdAdapter getAdapter(LoadSlot loadSlot) {
            return loadSlot.adapter;
        }

        public static ATBaseAdAdapter setAdapter(LoadSlot loadSlot, ATBaseAdAdapter aTBaseAdAdapter) {
            loadSlot.adapter = aTBaseAdAdapter;
            return aTBaseAdAdapter;
        }

        public static AdCandidate setPlacement(LoadSlot loadSlot, AdCandidate placement) {
            loadSlot.placement = placement;
            return placement;
        }

        public static AdCandidate getPlacement(LoadSlot loadSlot) {
            return loadSlot.placement;
        }

        /**
         * Returns null until both adapter and request info are set, and returns the stored result
         * once built. Otherwise readiness comes from fetching a BaseAd when the config's ecpm
         * string matches the decoded constant, or else from internalIsAdReady. If the ad is not
         * ready, result stays null and the next call tries again.
         */
        public final synchronized AdCacheEntry checkAndBuild() {

            AdLoader2.getTag(AdLoader2.this);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");

            if (this.adapter == null) {
                return null;
            }

            if (this.config == null) {

                return null;
            }
            if (this.result != null) {
                AdLoader2.getTag(AdLoader2.this);

                return this.result;
            } else {
                // Reset so that a BaseAd from an earlier failed attempt cannot end up in this
                // build.
                this.baseAd = null;
                boolean z = false;
                if (TextUtils.equals(this.config.getEcpm(), ReflectHelper.decodeString(""))) {
                    BaseAd baseAdObject = this.adapter.getBaseAdObject(SdkCore.getInstance().getAppContext());
                    this.baseAd = baseAdObject;
                    z = baseAdObject != null;
                } else {
                    z = this.adapter.internalIsAdReady();
                }
                AdLoader2.getTag(AdLoader2.this);

                if (z) {
                    // Tracking info is filled from adapter, config and candidate before the BaseAd
                    // takes it from the adapter and before bid info is prepared from the same
                    // objects.
                    this.config.setLoadStatus(12);
                    this.config.setNetworkPlacementId(this.adapter.getInternalNetworkPlacementId());
                    AdReporter.fillTrackingInfo(this.adapter, this.config, this.placement);
                    BaseAd baseAd = this.baseAd;
                    if (baseAd != null) {
                        baseAd.setTrackingInfo(this.adapter.<AdRequestInfo2>getTrackingInfo().copy());
                    }
                    this.placement.getLoadState().setRequestId(this.requestId);

                    BiddingNotices.prepareBidInfo(this.adapter, this.placement, this.config, this.baseAd);
                    // The entry is stamped with the current time in milliseconds and takes its
                    // valid time and cache duration from the candidate.
                    this.result = new AdCacheEntry();
                    this.result.setAdapter(this.adapter);
                    this.result.markCached(System.currentTimeMillis());
                    this.result.setValidTime(this.placement.getValidTime());
                    this.result.setCacheDuration(this.placement.getCacheDuration());
                    this.result.setRequestId(ReflectHelper.decodeString(""));
                    BaseAd baseAd2 = this.baseAd;
                    if (baseAd2 != null) {
                        this.result.setAd(baseAd2);
                    }
                }
                return this.result;
            }
        }

        /**
         * Must be called before checkAndBuild; without request info the build returns null.
         */
        public final synchronized void setRequest(String requestId, AdRequestInfo2 config) {
            AdLoader2.getTag(AdLoader2.this);

            this.requestId = requestId;
            this.config = config;
        }

        /**
         * Triggers the build as a side effect, so a true result leaves a stored entry that
         * getReadyAd can return.
         */
        public final synchronized boolean isReady() {
            AdLoader2.getTag(AdLoader2.this);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");

            return checkAndBuild() != null;
        }

        /**
         * Drops only adapter, BaseAd and result; candidate, request id and config remain, so
         * releaseAd's unit key check still works on a cleared slot.
         */
        public final synchronized void clear() {
            AdLoader2.getTag(AdLoader2.this);
            this.adapter = null;
            this.baseAd = null;
            this.result = null;
        }

        /**
         * Price is derived from the candidate alone, not from the built entry.
         */
        public final synchronized double getEcpm() {
            double price = AdUtils.getPrice(this.placement);
            return price;
        }

        public final AdCandidate getPlacementConfig() {
            return this.placement;
        }

        public final synchronized AdCacheEntry getResult() {
            return this.result;
        }
    }

}
