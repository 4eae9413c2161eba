/*
 * Holds the per-placement PlacementStats map together with the CacheDao it is loaded from.
 * DefaultCacheManager reads and writes both directly through the public fields: getCappingInfo
 * creates or replaces entries from store queries, and recordFill appends fills to an entry that
 * already exists. The map is a ConcurrentHashMap, so those calls can reach it from different
 * threads.
 */
package com.anythink.core.cache2;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.ReflectHelper;

/**
 * 按 placement 缓存的记录统计
 */
public final class PlacementCache {

    private final String tag = "";

    /**
     * Keyed by the same placement id that DefaultCacheManager uses for rules. An entry is replaced
     * whenever its config or level no longer matches.
     */
    public Map<String, com.anythink.core.c.a.PlacementStats> entries; // placementId -> PlacementStats

    /**
     * The same CacheDao instance that DefaultCacheManager writes records to.
     */
    public CacheDao store; // 记录存储

    public PlacementCache(CacheDao store) {
        entries = new ConcurrentHashMap<>();
        this.store = store;
    }

    /**
     * 获取指定层级的统计数值，缓存中没有时从存储加载
     */
    private com.anythink.core.c.a.ScoredValue fetchStats(String placementId, int level, com.anythink.core.config.PlacementConfig2 cappingInfo){

        int queryLevel = (cappingInfo.getMode() == 1)
                ? level
                : -1;

        com.anythink.core.c.a.PlacementStats cappingItem = entries.get(placementId);
        if (null == cappingItem || !cappingItem.matchesConfig(cappingInfo) || cappingItem.findValue(queryLevel) == null) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            cappingItem = new com.anythink.core.c.a.PlacementStats();
            cappingItem.setConfig(cappingInfo);

            int limit = cappingInfo.getLimit();
            int days = cappingInfo.getDays();
            long startTime = System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L;

            // 设置时间为当日零点
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            startTime = calendar.getTimeInMillis();

            cappingItem.setRecords(queryLevel, store.queryRecordsAfter(placementId, queryLevel, startTime, limit));
            entries.put(placementId, cappingItem);
        } else {
            cappingItem.setCurrentLevel(level);
        }

        return cappingItem.getValue(queryLevel);
    }

    /**
     * 查询起始日零点之后的记录
     */
    private List<com.anythink.core.c.a.AdCacheRecord> queryRecords(String placementId, int adType, com.anythink.core.config.PlacementConfig2 item, int limit) {

        int days = item.getDays();
        long startTime = System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L;

        // 设置时间为当日零点
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime = calendar.getTimeInMillis();
        return store.queryRecordsAfter(placementId, adType, startTime, limit);
    }

    /**
     * 把记录加入对应 placement 的统计
     */
    private void recordEvent(String placementId, com.anythink.core.c.a.AdCacheRecord record) {
        com.anythink.core.c.a.PlacementStats cappingInfo = entries.get(placementId);
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        record.getLevel();
        ReflectHelper.decodeString("");
        record.toString();
        if (null != cappingInfo) {
            cappingInfo.addRecord(record);
        }
    }
}
