/*
 * Caches bid responses per placement in memory, backed by a TokenStore database that each method
 * creates from the app context whenever it is still null. getPlacementItem loads unexpired bids
 * from storage on first access per placement, then polls the best bid from the in-memory BidCache.
 * The other methods read and write key-value pairs and token rows, with refreshAsync and
 * removeSetting handing writes to a ThreadDispatcher. updateOffer checks an offer's creative JSON
 * before saving: it blanks creativeId when the parser rejects it and records resource keys for ad
 * format 67.
 */
package com.anythink.core.common.entity;

import app.log.TextBuilders;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.TokenStore;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.TokenTime;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.BidCache;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 广告位缓存
 */
public class PlacementCache {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built cache.
     */
    private volatile static PlacementCache instance;
    //广告位缓存层
    public ConcurrentHashMap<String, BidCache> placementCache;
    /**
     * Null when no app context existed at construction, which is why every method rebuilds it
     * before use.
     */
    private TokenStore storage;

    private PlacementCache() {
        if (SdkCore.getInstance().getAppContext() != null) {
            storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
        }
        placementCache = new ConcurrentHashMap<>(3);
    }

    public static PlacementCache getInstance() {
        if (instance == null) {
            synchronized (PlacementCache.class) {
                if (instance == null) {
                    instance = new PlacementCache();
                }
            }
        }
        return instance;
    }

    public static TokenStore getStorage(PlacementCache cache) {
        return cache.storage;
    }

    public static TokenStore setStorage(PlacementCache cache, TokenStore storage) {
        cache.storage = storage;
        return storage;
    }

    /**
     * An empty creativeId is left alone. A parse exception is swallowed and leaves creativeId
     * unchanged, a null parse result blanks it, and success rewrites it with the JSON
     * re-serialized and copies the expire time onto the settings.
     */
    private static void parseOfferInfo(BidResponse offers) {
        if (TextUtils.isEmpty(offers.creativeId)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(offers.creativeId);
            AdSettings2 adSettings = OfferParser.parseOffer(offers.token, jsonObject, offers.adFormat, true);
            if (adSettings == null) {
                offers.creativeId = "";
            } else {
                offers.creativeId = jsonObject.toString();
                adSettings.setExpireTime(offers.expireTime);
                // Only for format 67 are the settings' cache id saved under both a resource key
                // and an index key.
                if (offers.adFormat == 67) {
                    com.anythink.core.common.storage.ResourceStore.getInstance(SdkCore.getInstance().getAppContext()).save(adSettings.getResourceKey(), adSettings.getCacheId());
                    com.anythink.core.common.storage.ResourceIndex.getInstance(SdkCore.getInstance().getAppContext()).save(adSettings.getIndexKey(), adSettings.getCacheId());
                }
            }

        } catch (Throwable e) {

        }
    }

    /**
     * Stores the int 1 under the placement id plus a decoded suffix; hasSetting reads the same key
     * with default 0, so it is true only after this call.
     */
    public static void putSetting(Context context, String placementId) {
        SharedPrefs.putIntPref(context, ReflectHelper.decodeString(""),
                TextBuilders.from(placementId).append(ReflectHelper.decodeString("")).toString(), 1);
    }

    private static boolean hasSetting(Context context, String placementId) {
        return SharedPrefs.getIntPref(context, ReflectHelper.decodeString(""),
                TextBuilders.from(placementId).append(ReflectHelper.decodeString("")).toString(), 0) == 1;
    }

    /**
     * Returns the timestamp row stored for the placement, queried directly from the database with
     * no in-memory layer.
     */
    public final TokenTime getPlacement(Context context, String placementId) {
        if (storage == null) {
            storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(context.getApplicationContext()));
        }
        return storage.queryTimestamp(placementId);
    }


    /**
     * The first lookup for a placement reads unexpired bids from storage and keeps that BidCache.
     * Later calls use only memory, so rows written to storage afterwards are not seen here while
     * the entry stays in the map.
     */
    public final BidResponse getPlacementItem(String placementId, String adStyleStr) {
        BidCache bidCache = placementCache.get(placementId);
        if (bidCache == null) {
            if (storage == null) {
                storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
            }
            bidCache = storage.queryUnexpired(placementId);
            placementCache.put(placementId, bidCache);
        }
        return bidCache.pollBestBid(adStyleStr);
    }


    /**
     * 以KV键值对形式缓存数据
     */
    public final void saveKeyValue(Context context, String k, String v) {
        // Same lazy creation as the other methods, using the caller's application context.
        if (storage == null) {
            storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(context.getApplicationContext()));
        }
        storage.updateValue(k, v);
    }


    /**
     * Writes v and creativeId for key k through updateColumn, unlike saveKeyValue, which writes
     * only the value.
     */
    public final void saveEntry(Context context, String k, String v, String creativeId) {
        if (storage == null) {
            storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(context.getApplicationContext()));
        }
        storage.updateColumn(k, v, creativeId);
    }


    /**
     * 异步刷新广告缓存数据
     */
    public final void refreshAsync(final BidResponse response) {
        // The storage write happens inside the Runnable handed to the dispatcher, so it may
        // complete after this method returns.
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                if (storage == null) {
                    storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
                }
                storage.updateByToken(response);
            }
        }, 2, true);


    }

    /**
     * 更新广告缓存数据
     */
    public final void updateOffer(String requestId, BidResponse cachedResponse) {
        if (storage == null) {
            storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
        }

        // Same creative check as parseOfferInfo, done inline. The entry is saved below even when
        // parsing failed or creativeId was blanked.
        if (!TextUtils.isEmpty(cachedResponse.creativeId)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedResponse.creativeId);
                AdSettings2 adSettings = OfferParser.parseOffer(cachedResponse.token, jsonObject, cachedResponse.adFormat, true);
                if (adSettings == null) {
                    cachedResponse.creativeId = "";
                } else {
                    cachedResponse.creativeId = jsonObject.toString();
                    adSettings.setExpireTime(cachedResponse.expireTime);
                    if (cachedResponse.adFormat == 67) {
                        com.anythink.core.common.storage.ResourceStore.getInstance(SdkCore.getInstance().getAppContext()).save(adSettings.getResourceKey(), adSettings.getCacheId());
                        com.anythink.core.common.storage.ResourceIndex.getInstance(SdkCore.getInstance().getAppContext()).save(adSettings.getIndexKey(), adSettings.getCacheId());
                    }
                }

            } catch (Throwable t) {

            }
        }
        // Saves the response under requestId, including whatever creativeId the check above left.
        storage.saveEntry(requestId, cachedResponse);
    }


    /**
     * 异步删除广告缓存数据
     */
    public final void removeSetting(final Context context, final String requestId) {

        // The database delete is deferred to the dispatcher, while the preference removal below
        // runs at once on the calling thread, so it can finish first.
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                if (storage == null) {
                    storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(context.getApplicationContext()));
                }
                storage.deleteByToken(requestId);
            }
        }, 2, true);
        SharedPrefs.removePref(context, ReflectHelper.decodeString(""),
                TextBuilders.from(requestId).append(ReflectHelper.decodeString("")).toString());

    }


    /**
     * Reads the value stored for key k directly from storage.
     */
    public final String getString(Context context, String k) {
        if (storage == null) {
            storage = TokenStore.getInstance(CoreDatabaseHelper.getInstance(context.getApplicationContext()));
        }
        return storage.queryValue(k);
    }


}
