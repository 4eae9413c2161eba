/*
 * Parses a cache setting from JSON into a configuration with per-channel policies; callers set the
 * two offer lists afterwards. fromJson is the only way to obtain an instance, because the
 * constructor is private. If the nested setting object is absent, the ints stay 0 and the key and
 * channel map stay null. Any exception during parsing is swallowed, and the partly filled config
 * is returned.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.StringDecoder;

public final class CacheConfig extends BaseCacheConfig {

    /**
     * isStrict is true only when this is 1.
     */
    private int version;
    /**
     * isEnabled is true only when this is 1.
     */
    private int enabled;
    private String cacheKey;
    private long expireTime;
    private List<CachedOffer> cachedOffers;
    private List<CachedOffer> loadedOffers;
    private Map<Integer, ChannelPolicy> channelPolicies;

    private CacheConfig() {
    }

    public final List<CachedOffer> getLoadedOffers() {
        return loadedOffers;
    }

    public final List<CachedOffer> getCachedOffers() {
        return cachedOffers;
    }

    public final void setCachedOffers(List<CachedOffer> cachedOffers) {
        this.cachedOffers = cachedOffers;
    }

    public final void setLoadedOffers(List<CachedOffer> loadedOffers) {
        this.loadedOffers = loadedOffers;
    }

    public final Map<Integer, ChannelPolicy> getChannelPolicies() {
        return channelPolicies;
    }

    public final String getCacheKey() {
        return cacheKey;
    }

    public final boolean isStrict() {
        return version == 1;
    }

    public final boolean isEnabled() {
        return enabled == 1;
    }

    public final boolean isKeyEmpty() {
        return TextUtils.isEmpty(cacheKey);
    }

    /**
     * cacheTime must be positive. Example: with expireTime 10000, a cacheTime of now minus 5000
     * gives true, and now minus 12000 gives false. An expireTime of 0 always gives false.
     */
    public final boolean isWithinExpiry(long cacheTime) {
        return cacheTime > 0 && System.currentTimeMillis() - cacheTime < expireTime;
    }

    public static CacheConfig fromJson(JSONObject cached) {
        CacheConfig config = new CacheConfig();
        try {
            // When this object is missing, channelPolicies stays null, so getChannelPolicies can
            // return null.
            JSONObject cacheSetting = cached.optJSONObject(StringDecoder.decodeString(""));
            if (cacheSetting != null) {
                config.cacheKey = cacheSetting.optString(StringDecoder.decodeString(""));
                config.version = cacheSetting.optInt(StringDecoder.decodeString(""));
                config.enabled = cacheSetting.optInt(StringDecoder.decodeString(""));
                config.expireTime = cacheSetting.optLong(StringDecoder.decodeString(""));
                Map<Integer, ChannelPolicy> channels = new ConcurrentHashMap<>();

                JSONObject channelPolicy = cacheSetting.optJSONObject(StringDecoder.decodeString(""));
                if (channelPolicy != null) {
                    Iterator<String> idList = channelPolicy.keys();
                    while (idList.hasNext()) {
                        // A policy is created for every key, even when its value is not an object;
                        // such a policy gets only its channel id.
                        ChannelPolicy cp = new ChannelPolicy();
                        String channelKey = idList.next();

                        JSONObject policyObj = channelPolicy.optJSONObject(channelKey);
                        if (policyObj != null) {
                            cp.setExpireTime(policyObj.optLong(StringDecoder.decodeString("")));
                            JSONArray placementIdJsonArray = policyObj.optJSONArray(StringDecoder.decodeString(""));
                            // Placement ids are set only when the array has at least one element;
                            // otherwise the policy keeps its own default.
                            if (placementIdJsonArray != null && placementIdJsonArray.length() > 0) {
                                CopyOnWriteArrayList<String> placementIdList = new CopyOnWriteArrayList<>();
                                for (int i = 0; i < placementIdJsonArray.length(); i++) {
                                    placementIdList.add(placementIdJsonArray.optString(i));
                                }
                                cp.setPlacementIds(placementIdList);
                            }

                        }
                        // A non-numeric key throws here. The outer catch ends parsing and skips
                        // the assignment to channelPolicies, so the map stays null.
                        int channelId = Integer.parseInt(channelKey);
                        cp.setChannelId(channelId);
                        channels.put(channelId, cp);
                    }
                }
                config.channelPolicies = channels;
            }
        } catch (Throwable ignored) {
        }
        return config;
    }
}
