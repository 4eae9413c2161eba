/*
 * Serves JSON objects by string key from a 1000-entry in-memory LRU, backed by a database table
 * reached through JsonCacheDao. The constructor fills the LRU with everything the DAO returns and
 * writes nothing back. get falls back to the DAO on a miss and caches what it finds. put loads
 * each child object of a JSON map into the LRU and, on request, writes those keys to the DAO from
 * a background pool; toJsonArray lists the keys currently held in memory.
 */
package com.mbridge.msdk.foundation.db.cache;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.db.JsonCacheDao;
import com.mbridge.msdk.foundation.same.cache.LruJsonCache;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonCacheManager {
    /**
     * Stays null if the DAO lookup in the constructor throws; get and put then work on memory
     * alone.
     */
    private JsonCacheDao dao = null;
    private LruJsonCache cache;

    /**
     * The holder's static field is set when the holder class is initialized, and class
     * initialization makes that happen once, on the first getInstance call.
     */
    public static final class InstanceHolder {
        private static JsonCacheManager instance = new JsonCacheManager();

        public static JsonCacheManager getInstance() {
            return instance;
        }
    }

    private JsonCacheManager() {
        this.cache = new LruJsonCache(1000);
        try {
            this.dao = JsonCacheDao.getInstance(CampaignDbHelper.getInstance(SdkController.getInstance().getContext()));
            // Passing false keeps the rows just read from being written straight back to the
            // database.
            put(this.dao.getAll(), false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static JsonCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final JSONObject get(String key) {
        JSONObject jSONObject = (JSONObject) this.cache.get(key);
        if (jSONObject != null) {
            return jSONObject;
        }
        if (this.dao == null) {
            return jSONObject;
        }
        // Only a memory miss reaches the database; a hit there is cached so the next lookup stays
        // in memory.
        jSONObject = this.dao.get(key);
        if (jSONObject != null) {
            this.cache.put(key, jSONObject);
        }
        return jSONObject;
    }

    public final void put(final JSONObject jSONObject, final boolean z) {
        if (jSONObject != null) {
            Iterator keys = jSONObject.keys();
            // A separate 100-entry LRU records which keys this call added. When more than 100
            // arrive, only the latest 100 are persisted.
            final LruJsonCache lruJsonCache = new LruJsonCache(100);
            while (keys.hasNext()) {
                String str = (String) keys.next();
                // Every child value must be a JSON object: optJSONObject gives null otherwise, and
                // LruJsonCache.put throws NullPointerException on null, which stops the loop.
                JSONObject optJSONObject = jSONObject.optJSONObject(str);
                this.cache.put(str, optJSONObject);
                lruJsonCache.put(str, optJSONObject);
            }
            // Writes the new entries to the database in the background when requested.
            ThreadPools.getLargePool().execute(new Runnable() {
                public final void run() {
                    // The task is submitted even when z is false, but it then does nothing.
                    if (z && JsonCacheManager.this.dao != null) {
                        for (String str : lruJsonCache.snapshotKeys()) {
                            // The value is read from the shared cache when the task runs, so a
                            // newer put for the same key is what gets written, and a key already
                            // evicted is passed as null.
                            JsonCacheManager.this.dao.put(str, (JSONObject) JsonCacheManager.this.cache.get(str));
                        }
                    }
                }
            });
        }
    }

    public final JSONArray toJsonArray() {
        // Holds keys only, not values, in hash-set order rather than recency order.
        return new JSONArray(this.cache.snapshotKeys());
    }
}
