/*
 * Keeps cache entries in SQLite, with an in-memory map in front for types 0 and 1. getEntry checks
 * the map first and, on a miss, queries the database and stores any row it finds in the map.
 * putEntry and deleteByType change the map at once and queue the database write on one background
 * thread, so those writes reach the database in call order. deleteEntries deletes on the calling
 * thread. The insert SQLiteStatement is compiled lazily on the background thread and reused.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import app.text.MiscUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.executor.TemplateHelper;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public class CacheStore {

    private static volatile CacheStore instance;
    private final CacheDbHelper dbHelper;
    private volatile SQLiteStatement insertStatement;
    private final SparseArray<Map<String, CacheEntry>> cachesByType;
    private final Executor executor;

    private CacheStore(Context context) {
        this.cachesByType = new SparseArray<>(2);
        // Core size 0 and max 1 with an unbounded deque means at most one thread runs queued
        // writes, one after another, and it ends after 60 idle seconds.
        this.executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new TemplateHelper(5, StringDecoder.decodeString("")));
        // The application context keeps the singleton from holding a caller's shorter-lived
        // context.
        this.dbHelper = new CacheDbHelper(context.getApplicationContext());
        // Only types 0 and 1 get a map, so lookups for any other type always query the database
        // and nothing is kept in memory.
        this.cachesByType.put(0, new ConcurrentHashMap());
        this.cachesByType.put(1, new ConcurrentHashMap());
    }

    /**
     * The context is used only by the call that creates the store, and later calls ignore it.
     */
    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string when count is zero or below. Otherwise it appends one decoded
     * opening piece and then calls MiscUtils.appendAndAdvance with step 1 until the returned index
     * reaches count. The capacity count << 1 is 6 for count 3.
     */
    private String buildPlaceholders(int count) {
        if (count <= 0) return "";
        StringBuilder sb = new StringBuilder(count << 1);
        sb.append(StringDecoder.decodeString(""));
        for (int i = 1; i < count; i = MiscUtils.appendAndAdvance("", sb, i, 1)) {}
        return sb.toString();
    }

    public CacheEntry getEntry(String cacheKey, int cacheType) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        Map<String, CacheEntry> cache = cachesByType.get(cacheType);
        CacheEntry result = cache == null ? null : cache.get(cacheKey);
        if (result != null) {
            return result;
        }
        // Any Throwable, including an open or query failure, returns null, so a database error
        // looks like a miss.
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(StringDecoder.decodeString(""), null, StringDecoder.decodeString(""), new String[]{cacheKey, String.valueOf(cacheType)}, null, null, null, StringDecoder.decodeString(""));
            
            if (cursor != null) {
                // Only the first row is read.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    int size = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    result = new CacheEntry(key, path, size, cacheType, extra);
                }
                cursor.close();
            }

            // Misses are not cached, so each lookup of an absent key queries the database again.
            if (result != null && cache != null) {
                cache.put(cacheKey, result);
            }
            return result;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The map is cleared now, but the database delete runs later on the executor. Until it runs,
     * getEntry can still find rows of this type in the database and cache them again.
     */
    public void deleteByType(final int cacheType) {
        final Map<String, CacheEntry> cache = cachesByType.get(cacheType);
        if (cache != null) {
            cache.clear();
        }
        executor.execute(new Runnable() {
            public void run() {
                try {
                    SQLiteDatabase db = getDbHelper(CacheStore.this).getWritableDatabase();
                    db.delete(StringDecoder.decodeString(""), StringDecoder.decodeString(""), new String[]{String.valueOf(cacheType)});
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public void putEntry(final CacheEntry entry) {
        if (entry != null) {
            // The map is updated on the caller's thread before the insert is queued, so a getEntry
            // right after sees the entry even if the insert later fails.
            Map<String, CacheEntry> cache = cachesByType.get(entry.type);
            if (cache != null) {
                cache.put(entry.key, entry);
            }
            executor.execute(new Runnable() {
                public void run() {
                    try {
                        // The statement is compiled once on the executor thread and reused. The
                        // executor has one thread, so binds from two entries never interleave, and
                        // clearBindings drops the previous entry's values first.
                        if (getInsertStatement(CacheStore.this) == null) {
                            setInsertStatement(CacheStore.this, getDbHelper(CacheStore.this).getWritableDatabase().compileStatement(StringDecoder.decodeString("")));
                        } else {
                            getInsertStatement(CacheStore.this).clearBindings();
                        }

                        // Parameters 1 to 5 are bound as key, path, size, type and extra, so the
                        // compiled SQL must list its placeholders in that order.
                        getInsertStatement(CacheStore.this).bindString(1, entry.key);
                        getInsertStatement(CacheStore.this).bindString(2, entry.path);
                        getInsertStatement(CacheStore.this).bindLong(3, entry.size);
                        getInsertStatement(CacheStore.this).bindLong(4, entry.type);
                        // Android's bindString throws on null, so an entry with a null key, path
                        // or extra fails inside the catch and stays only in memory.
                        getInsertStatement(CacheStore.this).bindString(5, entry.extra);
                        getInsertStatement(CacheStore.this).executeInsert();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }

    /**
     * Runs on the calling thread. params holds every key and then the type last, so keys [a, b]
     * with type 1 give [a, b, "1"] and placeholders built for 3. Duplicate keys each take a slot
     * because size counts them.
     */
    public void deleteEntries(Collection<String> keys, int cacheType) {
        if (keys != null && !keys.isEmpty()) {
            int size = keys.size();
            String[] params = new String[1 + size];
            int i = 0;
            Map<String, CacheEntry> cache = this.cachesByType.get(cacheType);
            for (String key : keys) {
                if (cache != null) {
                    cache.remove(key);
                }
                params[i++] = key;
            }
            params[i] = String.valueOf(cacheType);
            
            try {
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                String whereClause = StringDecoder.decodeString("") + buildPlaceholders(size + 1) + StringDecoder.decodeString("");
                db.delete(StringDecoder.decodeString(""), whereClause, params);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Static accessors let the anonymous Runnables reach the store's fields.
     */
    public static SQLiteStatement getInsertStatement(CacheStore instance) { return instance.insertStatement; }
    public static SQLiteStatement setInsertStatement(CacheStore instance, SQLiteStatement statement) { return instance.insertStatement = statement; }
    public static CacheDbHelper getDbHelper(CacheStore instance) { return instance.dbHelper; }
}
