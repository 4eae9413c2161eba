/*
 * Holds the state of one ad session: a key built from ad info, a map of per-ad-source load
 * managers, lazily created maps for extras, tracking params and extra params, an optional JSON
 * object, a ready flag and a session id. Waterfall events go through an AuctionReporter that
 * putEventList creates on its first call, and reportAdSourceEvent does nothing until then. The
 * lock object is handed out by getLock so callers can synchronize on it; no method of this class
 * locks on it.
 */
package com.anythink.core.common.cache2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.AdLoadManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import com.anythink.core.common.util.JsonUtils;

public final class AdSession2 {

    /**
     * Created once in the constructor and never replaced, so every caller of getLock gets the same
     * monitor.
     */
    public final Object lock;
    private Map<String, Object> extraData;

    private Map<String, String> trackingParams;
    private Map<String, String> extraParams;
    private JSONObject extraJson;
    private AdSourceKey adSourceKey;
    private AuctionReporter auctionReporter;
    private String sessionId;
    private boolean ready;
    /**
     * A ConcurrentHashMap, so a null key or value makes put throw NullPointerException, and get
     * with a null key throws too.
     */
    private Map<String, AdLoadManager> adSourceStatusMap;
    public AdSession2() {
        // getSessionId returns this empty string until setSessionId is called.
        this.sessionId = "";
        this.lock = new Object();
        this.extraJson = null;
        this.auctionReporter = null;
        this.adSourceStatusMap = new ConcurrentHashMap<>(1);

    }


    public final AdLoadManager getAdSourceStatus(String str) {
        return this.adSourceStatusMap.get(str);
    }

    public final Object getLock() {
        return this.lock;
    }
    /**
     * Keeps only the ad source id, show id and network firm id of the ad info; passing null clears
     * the key, so getAdInfo then returns null.
     */
    public final void setAdInfo(ATAdInfo aTAdInfo) {
        if (aTAdInfo != null) {
            this.adSourceKey = new AdSourceKey(aTAdInfo.getAdsourceId(), aTAdInfo.getShowId(), aTAdInfo.getNetworkFirmId());
        } else {
            this.adSourceKey = null;
        }
    }


    public final void putAdSourceStatus(String str, AdLoadManager adLoadManager) {
        this.adSourceStatusMap.put(str, adLoadManager);
    }

    /**
     * The map is created on the first put with initial capacity 2; setExtraData can later replace
     * it with any map the caller passes.
     */
    public final void putExtra(String str, Object obj) {
        if (this.extraData == null) {
            this.extraData = new ConcurrentHashMap(2);
        }
        this.extraData.put(str, obj);
    }

    public final void putTrackingParam(String str, String str2) {
        // Only creation of the map runs under the instance lock, so two first callers don't each
        // create a map; the put itself runs outside the lock on the concurrent map.
        synchronized (this) {
            if (this.trackingParams == null) {
                this.trackingParams = new ConcurrentHashMap(2);
            }
        }
        this.trackingParams.put(str, str2);
    }

    /**
     * Forwards only after putEventList has created the reporter; calls made before that are
     * dropped without error.
     */
    public final void reportAdSourceEvent(String str, String str2, String str3) {
        AuctionReporter auctionReporter = this.auctionReporter;
        if (auctionReporter != null) {
            auctionReporter.reportWaterfall(str, str2, str3);
        }
    }


    /**
     * The first call creates the reporter; later calls hand the new candidate list for the key to
     * that same reporter.
     */
    public final void putEventList(String str, List<AdCacheEntry> list) {
        if (this.auctionReporter == null) {
            this.auctionReporter = new AuctionReporter();
        }
        this.auctionReporter.updateCandidates(str, list);
    }
    public final void setExtraData(Map<String, Object> map) {
        this.extraData = map;
    }

    public final void setExtraJson(JSONObject jSONObject) {
        this.extraJson = jSONObject;
    }

    public final void setReady(boolean z) {
        this.ready = z;
    }
    /**
     * The whole array is serialized to one JSON string by JsonUtils, and that string becomes the
     * id.
     */
    public final void setSessionId(Object[] objArr) {
        this.sessionId= JsonUtils.toJsonString(objArr);

    }

    /**
     * Returns "" when no tracking param was ever put; otherwise returns the removed value, which
     * is null when the key is absent.
     */
    public final String removeTrackingParam(String str) {
        Map<String, String> map = this.trackingParams;
        return map == null ? "" : map.remove(str);
    }

    public final Map<String, Object> getExtraData() {
        return this.extraData;
    }

    public final void putExtraParam(String str, String str2) {
        if (this.extraParams == null) {
            this.extraParams = new ConcurrentHashMap(2);
        }
        this.extraParams.put(str, str2);
    }


    /**
     * Returns the key built in setAdInfo, not the ATAdInfo that was passed in.
     */
    public final AdSourceKey getAdInfo() {
        return this.adSourceKey;
    }

    /**
     * Returns null both when no extra param was ever put and when the key is absent.
     */
    public final String getExtraParam(String str) {
        Map<String, String> map = this.extraParams;
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final JSONObject getExtraJson() {
        return this.extraJson;
    }

}
