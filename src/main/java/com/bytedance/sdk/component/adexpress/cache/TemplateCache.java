/*
 * Keeps template records in a process-wide singleton that pairs a database table, reached through
 * AdCacheManager, with a bounded in-memory LruCache, a set of names seen so far and a lazily built
 * map of TemplateResource entries. Reads check memory first and fall back to a query whose rows
 * are put back into the cache. Saves write to both stores, choosing update or insert by first
 * querying for a row with the record's name. Deletes clear each name from memory, the table and
 * the resource map in that order. Every public database method returns early when AdCacheManager
 * has no database.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.manager.AdCacheManager;
import com.bytedance.sdk.component.adexpress.template.data.TemplateRecord;
import com.bytedance.sdk.component.adexpress.template.data.TemplateResource;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;

public class TemplateCache {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile TemplateCache instance;
    /**
     * Serialises get, put and remove on memoryCache across all the methods below.
     */
    private final Object lock = new Object();
    /**
     * Becomes true on the first getAllTemplates call; later calls read true and skip building
     * resource entries.
     */
    private AtomicBoolean listing = new AtomicBoolean(false);
    /**
     * Read only when memoryCache is created with the singleton, so setCacheSize must run before
     * the first getInstance call to change the capacity.
     */
    public static int cacheSize = 20;
    private LruCache<String, TemplateRecord> memoryCache = new LruCache<String, TemplateRecord>(cacheSize) {
        @Override
        public int sizeOf(String key, TemplateRecord record) {
            // Every record weighs 1, so the capacity counts records rather than bytes: with 20,
            // putting a 21st distinct name evicts the least recently used one.
            return 1;
        }
    };

    /**
     * Gains a name whenever a record is loaded or saved into memory.
     */
    private Set<String> cachedNames = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Keyed by template name and created on first need; volatile so a map created on one thread is
     * seen by the others.
     */
    private volatile ConcurrentHashMap<String, TemplateResource> resources;

    private TemplateCache() {
    }

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }

        return instance;
    }

    public static void setCacheSize(int count) {
        cacheSize = count;
    }

    public static String getDecodedString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));

        return builder.toString();

    }

    /**
     * Skips the lock entirely for an empty name or an already empty cache.
     */
    private void removeFromMemory(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (memoryCache == null || memoryCache.size() <= 0) {
            return;
        }

        synchronized (lock) {
            memoryCache.remove(name);
        }

    }

    /**
     * Returns the cached record on a hit; on a miss, queries rows matching the name, caches each
     * one and returns the record from the last row. Returns null for an empty name, a missing
     * database, no matching rows or any error while reading.
     */
    public TemplateRecord getTemplate(String name) {
        if (TextUtils.isEmpty(name)) return null;

        if (AdCacheManager.getInstance().getDatabase() == null)
            return null;

        TemplateRecord record = null;

        synchronized (lock) {
            record = memoryCache.get(String.valueOf(name));
        }

        if (record != null) return record;

        //获取缓存
        Cursor cursor = AdCacheManager.getInstance().getDatabase().
                query(StringDecoder.decodeString(""), null, StringDecoder.decodeString(""), new String[]{name}, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String html = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String useName = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String resHash = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String md5 = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String source = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    long updateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString("")));

                    record = new TemplateRecord().setHtml(html).setName(useName).setResHash(resHash).setMd5(md5).setExtra(extra).setSource(source).setUpdateTime(updateTime);

                    synchronized (lock) {
                        // Keyed by the name read from the row, the same key saveTemplate uses.
                        memoryCache.put(useName, record);
                    }
                    cachedNames.add(useName);
                } while (cursor.moveToNext());
            }
        } catch (Throwable throwable) {
            Logger2.error(StringDecoder.decodeString(""), StringDecoder.decodeString(""), throwable);
            // Any record built from earlier rows is discarded; the finally block still closes the
            // cursor.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return record;
    }

    /**
     * Writes through to the table and memory; when isOnlyMemory is false it also records a
     * TemplateResource for the name once a resource manager exists.
     */
    public void saveTemplate(final TemplateRecord record, boolean isOnlyMemory) {
        if (record == null) return;

        if (AdCacheManager.getInstance().getDatabase() == null)
            return;
        if (TextUtils.isEmpty(record.getName())) {
            return;
        }

        Cursor cursor = AdCacheManager.getInstance().getDatabase().
                query(StringDecoder.decodeString(""), null, StringDecoder.decodeString(""), new String[]{record.getName()}, null, null, null);

        // A null cursor counts as no existing row, which sends the save down the insert path.
        boolean isExist = (cursor != null && cursor.getCount() > 0);
        String resHashOld = null;
        if (cursor != null) {
            try {
                // Only the first matching row's hash is kept; a read error leaves it null while
                // isExist keeps its value.
                if (cursor.moveToFirst()) {
                    resHashOld = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                }
                cursor.close();
            } catch (Throwable throwable) {
                //ignore
            }
        }
        ContentValues value = new ContentValues();
        value.put(StringDecoder.decodeString(""), record.getHtml());
        value.put(StringDecoder.decodeString(""), record.getName());
        value.put(StringDecoder.decodeString(""), record.getResHash());
        value.put(StringDecoder.decodeString(""), record.getMd5());
        value.put(StringDecoder.decodeString(""), record.getExtra());
        value.put(StringDecoder.decodeString(""), record.getSource());
        value.put(StringDecoder.decodeString(""), record.getUpdateTime());

        // Update uses the name as its where-argument, so every row with that name gets the new
        // values.
        if (isExist) {
            AdCacheManager.getInstance().getDatabase().update(StringDecoder.decodeString(""), value, StringDecoder.decodeString(""), new String[]{record.getName()});
        } else {
            AdCacheManager.getInstance().getDatabase().insert(StringDecoder.decodeString(""), value);
        }

        synchronized (lock) {
            // Memory is refreshed after the database write, and under the same key the database
            // lookup uses.
            memoryCache.put(record.getName(), record);
        }
        cachedNames.add(record.getName());

        if (!isOnlyMemory) {
            try {
                if (AdCacheManager.getInstance().getResourceManager() != null) {
                    if (resources == null) {
                        resources = new ConcurrentHashMap<>();
                    }
                    TemplateResource resource = new TemplateResource(record.getHtml(), record.getName(), record.getResHash());
                    // Replaces any earlier resource stored under the same name.
                    resources.put(record.getName(), resource);
                    if (resHashOld != null) {
                        AdCacheManager.getInstance().getResourceManager();
                        resource.getName();
                    }
                    AdCacheManager.getInstance().getResourceManager();
                    record.getHtml();
                }
            } catch (Throwable throwable) {
                //ignore
            }
        }
    }

    /**
     * Does nothing for a null or empty set; otherwise handles each name in turn, clearing memory
     * before deleting its row and dropping its resource.
     */
    public void deleteTemplates(Set<String> keys) {
        if (keys == null) return;
        if (keys.isEmpty()) return;

        if (AdCacheManager.getInstance().getDatabase() == null)
            return;
        String[] args = keys.toArray(new String[keys.size()]);

        if (args.length <= 0) return;

        for (int i = 0; i < args.length; i++) {
            removeFromMemory(args[i]);
            AdCacheManager.getInstance().getDatabase().
                    delete(StringDecoder.decodeString(""), StringDecoder.decodeString(""), new String[]{args[i]});
            removeResource(args[i]);
        }
    }

    /**
     * Returns quietly when the map was never created or holds no entry for the name; any exception
     * is swallowed so deleteTemplates carries on with the next name.
     */
    public void removeResource(String name) {
        try {
            if (resources == null || resources.isEmpty()) return;
            TemplateResource resource = resources.get(name);
            if (resource == null) return;
            if (!TextUtils.isEmpty(resource.getHtml()) && AdCacheManager.getInstance().getResourceManager() != null) {
                AdCacheManager.getInstance().getResourceManager();
            }
            resources.remove(name);
        } catch (Throwable throwable) {
            //ignore
        }
    }

    /**
     * 获取数据库中的全部模板
     */
    public List<TemplateRecord> getAllTemplates() {
        // Returns null without a database, otherwise a list of every row, possibly empty. With
        // cacheSize 20 and 30 rows, the list holds all 30 but only the last 20 read stay in
        // memory.
        if (AdCacheManager.getInstance().getDatabase() == null)
            return null;

        // The old value is read before setting true, so only the call that finds it false goes on
        // to fill resources.
        boolean isListing = listing.get();
        listing.set(true);
        List<TemplateRecord> record = new ArrayList<>();

        //获取缓存
        Cursor cursor = AdCacheManager.getInstance().getDatabase().
                query(StringDecoder.decodeString(""), null, null, null, null, null, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                String html = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                String useName = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                String resHash = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                String md5 = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                String source = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                long updateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString("")));

                TemplateRecord recordSingle = new TemplateRecord().setHtml(html).setName(useName).setResHash(resHash).
                        setMd5(md5).setExtra(extra).setSource(source).setUpdateTime(updateTime);
                record.add(recordSingle);

                synchronized (lock) {
                    // The last element is recordSingle, just added.
                    memoryCache.put(useName, record.get(record.size() - 1));
                }
                cachedNames.add(useName);

                if (isListing) continue;

                if (AdCacheManager.getInstance().getResourceManager() != null) {
                    if (resources == null) {
                        resources = new ConcurrentHashMap<>();
                    }
                    // Existing entries are left alone, so a resource put by saveTemplate is not
                    // replaced by one built from the row.
                    if (useName != null && !resources.containsKey(useName))
                        resources.put(useName, new TemplateResource(html, useName, resHash));
                }
            }
        } catch (Throwable throwable) {
            // Rows read before the error are still in the list that gets returned.
            Logger2.error(StringDecoder.decodeString(""), StringDecoder.decodeString(""), throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return record;
    }

    /**
     * Collects the names of all rows whose hash matches; duplicates collapse in the set. Returns
     * null rather than an empty set for an empty hash, a missing database, no matching rows or a
     * query error.
     */
    public Set<String> getNamesFor(String resHash) {
        if (TextUtils.isEmpty(resHash))
            return null;
        if (AdCacheManager.getInstance().getDatabase() == null)
            return null;
        Set<String> accociatedKeys = null;
        Cursor cursor = AdCacheManager.getInstance().getDatabase().
                query(StringDecoder.decodeString(""), null, StringDecoder.decodeString(""), new String[]{resHash}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    if (accociatedKeys == null) {
                        accociatedKeys = new HashSet<>();
                    }
                    String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    accociatedKeys.add(key);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            StringDecoder.decodeString("");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return accociatedKeys;
    }
}
