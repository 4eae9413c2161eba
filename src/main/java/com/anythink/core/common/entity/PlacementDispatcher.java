/*
 * Records ad placement events in two database-backed stores created from the app context when the
 * singleton is built: an AdEventStore for offer insert and delete records and an ItemStore for
 * content file records. Writes are posted to SdkCore's IO task queue, and each task builds its
 * CacheEntry or ForegroundCallback from the AdSettings2 record inside the task. Queries run on the
 * caller's thread. If no app context exists at construction, both stores stay null and are not
 * rebuilt later.
 */
package com.anythink.core.common.entity;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.database.AdEventStore;
import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.ItemStore;

import java.util.List;

import app.strings.ReflectHelper;

/**
 * 广告位事件
 */
public class PlacementDispatcher {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built dispatcher.
     */
    private volatile static PlacementDispatcher instance;
    private AdEventStore dbStore;
    private ItemStore fileStore;
    public final String className = PlacementDispatcher.class.getName();

    private PlacementDispatcher() {
        if (SdkCore.getInstance().getAppContext() != null) {
            dbStore = AdEventStore.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
            fileStore = ItemStore.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
        }
    }

    public static PlacementDispatcher getInstance() {
        if (instance == null) {
            synchronized (PlacementDispatcher.class) {
                if (instance == null) {
                    instance = new PlacementDispatcher();
                }
            }
        }
        return instance;
    }

    public static AdEventStore getDbStore(PlacementDispatcher dispatcher) {
        return dispatcher.dbStore;
    }

    public static ItemStore getFileStore(PlacementDispatcher dispatcher) {
        return dispatcher.fileStore;
    }


    /**
     * 查询广告缓存记录
     */
    public final List<CacheItem> queryByType(int type) {

        // Runs synchronously on the caller's thread and relies on dbStore having been created at
        // construction.
        return dbStore.queryLatest(type);
    }

    /**
     * 插入广告事件
     */
    public final void insertRecord(final AdSettings2 record) {
        ReflectHelper.decodeString("");
        record.getOfferId();

        // The record's fields are read when the task runs, so changes made to the record before
        // then are what get stored.
        SdkCore.getInstance().postIoTask(new Runnable() {
            @Override
            public void run() {
                CacheEntry entry = new CacheEntry();
                entry.placementId = record.getPlacementId();
                entry.offerId = record.getOfferId();
                entry.recordTime = record.getRecordTime();
                // Action 0 marks an insert; deleteRecord builds the same three fields with action
                // 1.
                entry.action = 0;
                dbStore.insert(entry);
            }
        });
    }

    /**
     * 查询广告缓存记录
     */
    public final List<CacheItem> queryFileByType(int adType) {
        // Reads file records of the given ad type synchronously from the item store.
        return fileStore.queryByType(adType);
    }

    /**
     * 异步清除记录
     */
    public final void clearAll() {
        // Only asks the event store to delete expired rows; the file store is not touched.
        SdkCore.getInstance().postIoTask(new Runnable() {
            @Override
            public void run() {
                dbStore.deleteExpired();
            }
        });
    }

    /**
     * 删除广告缓存事件
     */
    public final void deleteRecord(final AdSettings2 record) {
        ReflectHelper.decodeString("");
        record.getOfferId();

        // Deferred like insertRecord, and it reads the record's fields only when the task runs.
        SdkCore.getInstance().postIoTask(new Runnable() {
            @Override
            public void run() {
                CacheEntry entry = new CacheEntry();
                entry.placementId = record.getPlacementId();
                entry.offerId = record.getOfferId();
                entry.recordTime = record.getRecordTime();
                entry.action = 1;
                dbStore.delete(entry);
            }
        });
    }


    /**
     * 记录广告位事件
     */
    public final void recordEvent(final AdSettings2 record) {
        // A file record is written only when the cache switch is 1 and the cache type is 1 or 4.
        // Every other case just reads fields and writes nothing.
        if (record.getCacheSwitch() == 1) {
            if (record.getCacheType() == 1 || record.getCacheType() == 4) {
                SdkCore.getInstance().postIoTask(new Runnable() {
                    public void run() {
                        ReflectHelper.decodeString("");
                        record.getOfferId();
                        ForegroundCallback foregroundCallback = new ForegroundCallback();
                        foregroundCallback.placementId = record.getPlacementId();
                        foregroundCallback.offerId = record.getOfferId();
                        foregroundCallback.contentPath = record.getContentPath();
                        // insertIfAbsent leaves an existing record in place, so repeated events
                        // for the same offer do not add duplicates.
                        fileStore.insertIfAbsent(foregroundCallback);
                    }
                });
                return;
            }
            ReflectHelper.decodeString("");
            record.getCacheType();
            ReflectHelper.decodeString("");
        } else {
            ReflectHelper.decodeString("");
            record.getCacheSwitch();
            ReflectHelper.decodeString("");
        }
    }
}
