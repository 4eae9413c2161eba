/*
 * Tracks cached downloads with an in-memory map of key to count in front of RecordStore2 rows. A
 * lookup that misses the map loads the row and checks its file on disk, and queues removal of
 * entries whose file is missing or short. trimCache evicts stored records once the stored size
 * passes maxSize. Synchronized methods and blocks on the instance guard indexMap.
 */
package com.anythink.core.common.entity;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.RecordStore2;
import com.anythink.core.common.res.download.ResourceManager;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * manager for cache entries, backed by a database.
 */
public class CacheManager
{
    private static volatile CacheManager instance;
    private RecordStore2 storage;
    private Map<String, Integer> indexMap;
    public final String name = "";
    private long currentSize = 0;
    /**
     * 209715200 is 200 × 1024 × 1024 bytes; the constructor replaces it with the SDK limit.
     */
    private long maxSize = 209715200L;

    private CacheManager()
    {
        this.storage = RecordStore2.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
        this.indexMap = new HashMap<>();
        this.maxSize = SdkCore.getInstance().getDatabaseSizeLimit(4);
    }

    /**
     * Queues the same removal that getCurrentCount uses for stale entries; null is ignored.
     */
    private void removeEntry(CacheEntry2 entry)
    {
        if (entry == null) {
            return;
        }
        ThreadDispatcher.getInstance().postOnOrRun(new RemoveEntryTask(entry), 13, true);
    }

    /**
     * A map hit returns at once. Otherwise the row counts only if its count is positive and its
     * file exists at least as long as the recorded size. A recorded 1000 bytes against an 800-byte
     * file queues removal and returns 0.
     */
    private synchronized int getCurrentCount(String key)
    {
        if (this.indexMap.containsKey(key) && this.indexMap.get(key) != null)
            return (int) this.indexMap.get(key);

        CacheEntry2 entry = this.storage.findRecord(key);

        if (entry != null && entry.getCount() > 0) {
            File file = new File(entry.getPath());

            if (file.exists() && file.length() >= entry.getSize()) {
                indexMap.put(key, entry.getCount());
                storage.touch(key);
                return entry.getCount();
            } else {
                ThreadDispatcher.getInstance().postOnOrRun(new RemoveEntryTask(entry), 13, true);
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static CacheManager getInstance()
    {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Missing entries count as 0, so a threshold of 0 or less is always met.
     */
    public final synchronized boolean hasEnough(String key, int threshold)
    {
        return getCurrentCount(key) >= threshold;
    }

    /**
     * Empty or null keys return null without querying storage.
     */
    public final CacheEntry2 getEntry(String key)
    {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.storage.findRecord(key);
    }

    /**
     * Writes to storage on dispatcher 13; indexMap is not touched here.
     */
    public final void saveEntry(final String key, final String dir, final long dirSize, final long downloadTs, final int count)
    {
        ThreadDispatcher dispatcher = ThreadDispatcher.getInstance();
        Runnable runnable = new Runnable()
        {
            public final void run()
            {
                storage.save(key, dir, dirSize, downloadTs, count);
            }
        };
        dispatcher.postOnOrRun(runnable, 13, true);
    }

    /**
     * The in-memory count changes at once, and the database write is queued only when persist is
     * true.
     */
    public final synchronized void put(String key, String dir, long dirSize, long downloadTs, int count, boolean persist)
    {
        this.indexMap.put(key, count);
        if (persist) {
            this.saveEntry(key, dir, dirSize, downloadTs, count);
        }
    }

    /**
     * On dispatcher 13 this reads the stored total into currentSize and stops if it is within
     * maxSize. Otherwise it deletes the file of each record from takeMedianRecords and drops its
     * key from indexMap and ResourceManager. Each step has its own catch, so one failure does not
     * skip the rest.
     */
    public final void trimCache()
    {
        ThreadDispatcher.getInstance().postOn(new Runnable()
        {
            public final void run()
            {
                List<CacheEntry2> expiredEntries = new ArrayList<>();
                currentSize = storage.queryFirstLong();
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");

                if (currentSize <= maxSize) return;

                expiredEntries = storage.takeMedianRecords();
                ReflectHelper.decodeString("");

                if (!expiredEntries.isEmpty()) {
                    for (CacheEntry2 entry : expiredEntries) {
                        // Delete the cached file
                        try {
                            File dir = new File(entry.getPath());
                            if (dir.exists()) dir.delete();
                        } catch (Throwable ignored) {}

                        // Remove from index and cache
                        try {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                String key = entry.getKey();
                                synchronized (CacheManager.this) { indexMap.remove(key); }
                                ResourceManager.getInstance().remove(key);
                            }
                        } catch (Throwable ignored) {}
                    }
                }
            }
        }, 13);
    }

    public final long getMaxSize()
    {
        return this.maxSize;
    }

    /**
     * Updated only by trimCache.
     */
    public final long getCurrentSize()
    {
        return this.currentSize;
    }

    /**
     * Re-reads the limit from SdkCore.
     */
    public final void refreshMaxSize()
    {
        this.maxSize = SdkCore.getInstance().getDatabaseSizeLimit(4);
    }

    /**
     * Drops an entry whose cached file is missing or incomplete.
     */
    private final class RemoveEntryTask implements Runnable
    {
        /**
         * Deletes the row, the file when a path is set, and the in-memory count for this entry.
         */
        private final CacheEntry2 entry;

        RemoveEntryTask(CacheEntry2 entry)
        {
            this.entry = entry;
        }

        @Override
        public final void run()
        {
            storage.remove(entry.getKey());
            if (!TextUtils.isEmpty(entry.getPath())) {
                new File(entry.getPath()).delete();
            }
            // Runs on the dispatcher thread, so it takes the same monitor as the synchronized
            // methods before touching the plain HashMap.
            synchronized (CacheManager.this) { indexMap.remove(entry.getKey()); }
        }
    }
}
