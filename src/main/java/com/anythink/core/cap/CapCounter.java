/*
 * Keeps show counters for ad units and for single ads within a unit, caches each unit's CacheMeta
 * in a map and writes changes through ImpressionStore. Each counter belongs to a period named by
 * the dayFormat string (kept in checksum/path) or the hourFormat string (kept in url/name) of the
 * current time, and is zeroed when that string changes. loadEntry does the unit-level reset and
 * loading, and getAdStat, recordShow and isCapped all go through it. recordShow increments the
 * counters and saves the ad's item, while isCapped and isAdCapped compare the counters against
 * configured limits, where -1 means no limit.
 */
package com.anythink.core.cap;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.CacheManager;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.CacheMeta;
import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.ImpressionStore;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.PlacementConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public class CapCounter {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile CapCounter instance;
    public Context context;
    /**
     * Keyed by unitId, and each value keeps its period strings and counters across calls.
     */
    public ConcurrentHashMap<String, CacheMeta> cache;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat hourFormat;
    public ImpressionStore store;
    private final String tag = getClass().getSimpleName();

    private CapCounter(Context ctx) {
        this.store = ImpressionStore.getInstance(CoreDatabaseHelper.getInstance(ctx));
        this.cache = new ConcurrentHashMap<>(3);
        this.context = ctx;
        this.dayFormat = new SimpleDateFormat(ReflectHelper.decodeString(""));
        this.hourFormat = new SimpleDateFormat(ReflectHelper.decodeString(""));
    }

    /**
     * Only the first caller's Context is used, and any Context passed later is ignored.
     */
    public static CapCounter getInstance(Context context) {
        if (instance == null) {
            synchronized (CapCounter.class) {
                if (instance == null) {
                    instance = new CapCounter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Calls loadEntry first so the unit's period strings are current, then brings the ad's item up
     * to date: a changed day string zeroes both type and level, and a changed hour string zeroes
     * only level. So type counts shows per day and level counts shows per hour. Returns null when
     * the ad has no item yet.
     */
    public final CacheMeta.Item getAdStat(String unitId, String adKey, int scene) {
        CacheMeta meta = loadEntry(unitId, scene);
        if (meta == null) {
            return null;
        }

        CacheMeta.Item item = meta.getItem(adKey);
        if (item == null) {
            return null;
        }

        // Reset the per-ad counters when the day or the hour has changed
        if (!TextUtils.equals(item.path, meta.checksum)) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            item.path = meta.checksum;
            item.type = 0;
            item.name = meta.url;
            item.level = 0;
        } else if (!TextUtils.equals(item.name, meta.url)) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            item.name = meta.url;
            item.level = 0;
        }

        return item;
    }

    /**
     * Both period strings come from one timestamp so that they name the same moment. A cached
     * entry is brought up to date without taking the lock, and a missing entry is loaded or
     * created under the unit's lock from CacheManager.
     */
    public final CacheMeta loadEntry(String unitId, int scene) {
        long now = System.currentTimeMillis();
        String today = this.dayFormat.format(new Date(now));
        String currentHour = this.hourFormat.format(new Date(now));
        CacheMeta meta = this.cache.get(unitId);

        // Reset the cached counters when the day or the hour has changed
        if (meta != null) {
            // A new day zeroes loadCount and status, but a new hour within the same day zeroes
            // only status. So loadCount is a daily count and status is an hourly count.
            if (!TextUtils.equals(meta.checksum, today)) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                meta.loadCount = 0;
                meta.checksum = today;
                meta.status = 0;
                meta.url = currentHour;
            } else if (!TextUtils.equals(meta.url, currentHour)) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                meta.status = 0;
                meta.url = currentHour;
            }
        }

        synchronized (CacheManager.getInstance().getLock(unitId)) {
            if (meta == null) {
                ReflectHelper.decodeString("");
                meta = this.store.queryStats(unitId, today, currentHour);
                if (meta == null) {
                    ReflectHelper.decodeString("");
                    // With no stored record, a blank entry is made that holds the unit id in
                    // networkName and the scene in priority.
                    meta = new CacheMeta();
                    meta.networkName = unitId;
                    meta.priority = scene;
                }
                // Stamping the current period here stops the next call from resetting counters
                // that were just loaded.
                meta.checksum = today;
                meta.url = currentHour;
                this.cache.put(unitId, meta);
            }
        }

        return meta;
    }

    /**
     * Passes today's day string to store.deleteRecords through ThreadDispatcher.postOnOrRun.
     */
    public final void persistDate() {
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                CapCounter.this.store.deleteRecords(CapCounter.this.dayFormat.format(new Date(System.currentTimeMillis())));
            }
        }, 2, true);
    }

    /**
     * Integer.parseInt throws NumberFormatException on a slotId that is not numeric. The nested
     * lock that loadEntry takes is the same monitor, which Java allows because monitors are
     * reentrant.
     */
    public final void recordShow(String slotId, String unitId, String adKey) {
        String lockKey = unitId;
        synchronized (CacheManager.getInstance().getLock(lockKey)) {
            int scene = Integer.parseInt(slotId);
            String key = unitId;
            CacheMeta meta = loadEntry(key, scene);
            String key2 = unitId;
            CacheMeta.Item item = getAdStat(key2, adKey, scene);

            // An ad that has never been shown gets a new item, registered in the unit's map under
            // adKey.
            if (item == null) {
                item = new CacheMeta.Item();
                item.id = adKey;
                meta.putItem(adKey, item);
            }

            // The item is stamped with the unit's current period so getAdStat won't zero it on the
            // next read. Four counters then go up together: loadCount per day and status per hour
            // for the unit, and type per day and level per hour for the ad.
            item.path = meta.checksum;
            item.name = meta.url;
            meta.loadCount++;
            item.type++;
            meta.status++;
            item.level++;
            meta.timestamp = System.currentTimeMillis();
            item.size = meta.timestamp;

            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            meta.toString();
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            item.toString();

            // Only the ad's item is written to the store, and the unit totals stay in the
            // in-memory cache.
            this.store.upsert(scene, unitId, item);
        }
    }

    /**
     * A null config, or limits of -1 for both impressions and clicks, means never capped. Example:
     * impressionTime 5 with loadCount 5 gives true.
     */
    public final boolean isCapped(PlacementConfig config, String unitId) {
        if (config == null) {
            return false;
        }

        if (config.getImpressionTime() == -1L && config.getClickTime() == -1L) {
            return false;
        }

        CacheMeta meta = loadEntry(unitId, config.getUnitIndex());
        int loadCount = (meta != null) ? meta.loadCount : 0;
        // The unit's status counter is compared against the click limit.
        int clickCount = (meta != null) ? meta.status : 0;

        boolean impReached = (config.getImpressionTime() != -1L) && (loadCount >= config.getImpressionTime());
        boolean clickReached = (config.getClickTime() != -1L) && (clickCount >= config.getClickTime());

        return impReached || clickReached;
    }

    /**
     * A candidate is not checked for null here. Example: subPriority 2 with item.level 2 gives
     * capped. An ad with no item has no shows, so it is not capped.
     */
    public final boolean isAdCapped(String unitId, AdCandidate candidate, int scene) {
        if (candidate.getSubPriority() == -1 && candidate.getPriority() == -1) {
            return false;
        }

        CacheMeta.Item item = getAdStat(unitId, candidate.getUnitKey(), scene);
        if (item == null) {
            return false;
        }

        boolean levelReached = (candidate.getSubPriority() != -1) && (item.level >= candidate.getSubPriority());
        boolean typeReached = (candidate.getPriority() != -1) && (item.type >= candidate.getPriority());

        return levelReached || typeReached;
    }

    /**
     * Returns the store's array as it is, which must hold at least two elements or the indexing
     * below throws.
     */
    public final int[] getCounts(int scene) {
        long now = System.currentTimeMillis();
        String today = this.dayFormat.format(new Date(now));
        String currentHour = this.hourFormat.format(new Date(now));

        int[] counts = this.store.queryCounts(scene, today, currentHour);

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        int totalRequests = counts[0];
        ReflectHelper.decodeString("");
        int totalShows = counts[1];

        return counts;
    }
}
