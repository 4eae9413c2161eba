/*
 * Keeps one shared map from a campaign key to its PageRequest, reached through getInstance, which
 * always returns the single instance built by the holder class. The key joins the campaign's
 * request id, campaign id and unit id with a fixed separator, so two campaigns share an entry only
 * when all three match. getEntry creates and stores a PageRequest on a miss, putEntry replaces
 * whatever is stored, and every method catches its own exceptions.
 */
package com.anythink.expressad.event.cache;

import java.util.concurrent.ConcurrentHashMap;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.model.AdCampaign;

import app.strings.ReflectHelper;

public class AdCache {
    private static final String TAG = "a";
    /**
     * Thread-safe map keyed by request id, separator, campaign id, separator, unit id;
     * ConcurrentHashMap rejects null keys and values, so a stored entry is never null.
     */
    private ConcurrentHashMap<String, PageRequest> cache;

    /**
     * Holder idiom: the JVM initializes INSTANCE only when this class is first used, so the cache
     * is built once without explicit locking.
     */
    public static final class SingletonHolder {

        private static final com.anythink.expressad.event.cache.AdCache INSTANCE =
                new com.anythink.expressad.event.cache.AdCache((byte) 0);

        private SingletonHolder() {
        }

        public static com.anythink.expressad.event.cache.AdCache getInstance() {
            return INSTANCE;
        }
    }

    public static com.anythink.expressad.event.cache.AdCache getInstance() {
        return com.anythink.expressad.event.cache.AdCache.SingletonHolder.getInstance();
    }

    private AdCache() {
        this.cache = new ConcurrentHashMap<String, PageRequest>();
    }

    /**
     * The byte parameter only gives the holder a constructor it can call; its value is ignored.
     */
    public AdCache(byte b) {
        this();
    }

    /**
     * Drops the entry stored under the campaign's key if there is one; a null campaign changes
     * nothing.
     */
    private void removeEntry(AdCampaign campaign) {
        if (campaign == null) {
            return;
        }
        try {
            String sb = campaign.getRequestId() + ReflectHelper.decodeString("2A==") +
                    campaign.getId() + ReflectHelper.decodeString("2A==") + campaign.getUnitId();
            if (this.cache.containsKey(sb)) {
                this.cache.remove(sb);
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
        }
    }

    /**
     * On a hit returns the stored request; on a miss builds one from the campaign, its unit id and
     * request id, stores it and returns it, so later calls with the same three ids get that same
     * object. Returns null for a null campaign or when building the key or request throws.
     */
    public final PageRequest getEntry(AdCampaign campaign) {
        if (campaign == null) {
            return null;
        }
        try {
            String sb = campaign.getRequestId() + ReflectHelper.decodeString("2A==") +
                    campaign.getId() + ReflectHelper.decodeString("2A==") + campaign.getUnitId();
            if (this.cache.containsKey(sb)) {
                return this.cache.get(sb);
            }
            PageRequest request =
                    new PageRequest(campaign, campaign.getUnitId(), campaign.getRequestId());
            this.cache.put(sb, request);
            return request;
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
            return null;
        }
    }

    /**
     * Stores request under the campaign's key, overwriting any earlier entry; a null campaign or
     * request leaves the map unchanged.
     */
    public final void putEntry(PageRequest request, AdCampaign campaign) {
        if (campaign == null || request == null) {
            return;
        }
        try {
            String sb = campaign.getRequestId() + ReflectHelper.decodeString("2A==") +
                    campaign.getId() + ReflectHelper.decodeString("2A==") + campaign.getUnitId();
            if (this.cache.containsKey(sb)) {
                this.cache.remove(sb);
            }
            this.cache.put(sb, request);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
        }
    }
}
