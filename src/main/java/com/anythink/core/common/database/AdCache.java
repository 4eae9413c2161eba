/*
 * Keeps CacheEntry rows in one SQLite table through the readable and writable databases that
 * BaseDao supplies, and shares a single instance across callers. insertEntry adds a row only when
 * queryEntry finds no row with the same key and name, starting its count at 0. updateEntry
 * rewrites such a row with its stored count raised by one. queryLatest reads up to a given number
 * of rows, and deleteExpired removes rows by a cutoff one day before now. Failures are swallowed,
 * and callers get -1, an empty list or null.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;
import com.anythink.core.common.entity.CacheEntry;
import com.anythink.core.common.entity.CacheItem;

public class AdCache extends BaseDao<CacheEntry> {

    private final String TAG = AdCache.class.getName();

    /**
     * Equals 86,400,000 ms; deleteExpired subtracts it from the current time, so a clock of
     * 100,000,000 gives a cutoff of 13,600,000.
     */
    private final long maxAgeMillis = 1000 * 60 * 60 * 24; // 1 day

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile AdCache instance;

    private AdCache(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Double-checked locking builds the instance once, so only the first caller's helper is used
     * and later arguments are ignored.
     */
    public static AdCache getInstance(DatabaseHelper databaseHelper) {

        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache(databaseHelper);
                }
            }
        }
        return instance;
    }


    /**
     * Returns an empty list for a null or empty cursor, and if reading throws partway it keeps the
     * rows read so far. Each row fills key, name, type and count from four columns.
     */
    private synchronized List<CacheEntry> readEntries(Cursor cursor) {

        List<CacheEntry> entries = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    CacheEntry entry = new CacheEntry();

                    entry.setKey(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    entry.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    entry.setType(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(""))));
                    entry.setCount(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(""))));

                    entries.add(entry);
                }
            } catch (Throwable throwable) {
            }

        }
        return entries;
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, or -1 when no writable database exists, the
     * type is zero or negative, a matching row already exists, or the insert throws.
     */
    public final synchronized long insertEntry(CacheEntry entry) {

        if (getWritableDatabase() == null) {
            return -1;
        }

        if (entry.getType() <= 0) {
            return -1;
        }

        // Runs on the same monitor as this method, which is allowed because Java monitors are
        // reentrant, so the check and the insert happen under one lock.
        CacheEntry scnCacheEnrty = queryEntry(entry.getKey(), entry.getName());
        long result = -1;
        try {
            if (scnCacheEnrty == null) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), entry.getKey());
                values.put(StringDecoder.decode(""), entry.getName());
                values.put(StringDecoder.decode(""), entry.getType());
                // New rows always start at count 0, and updateEntry raises it from there.
                values.put(StringDecoder.decode(""), 0);
                // Both timestamps take the current time in milliseconds at insertion.
                values.put(StringDecoder.decode(""), System.currentTimeMillis());
                values.put(StringDecoder.decode(""), System.currentTimeMillis());
                StringDecoder.decode("");
                entry.getKey();
                StringDecoder.decode("");
                entry.getName();
                result = getWritableDatabase().insert(StringDecoder.decode(""), null, values);
            } else {

                // 当前只支持插入，不支持更新了
                StringDecoder.decode("");
                entry.getKey();
                StringDecoder.decode("");
                entry.getName();

            }
        } catch (Exception exception) {


        }

        return result;
    }


    /**
     * A size of zero or less returns an empty list without touching the database; otherwise the
     * size becomes the query's limit text, so 5 gives "5".
     */
    public final synchronized List<CacheItem> queryLatest(int size) {

        List list = new ArrayList<>();
        if (size <= 0) {
            return list;
        }

        Cursor cursor = null;
        try {
            String orderBy = StringDecoder.decode("");
            String limit = String.valueOf(size);

            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, orderBy, limit);

            List<CacheEntry> entries = readEntries(cursor);

            StringDecoder.decode("");
            entries.size();

            if (cursor != null) {
                cursor.close();
            }

            list.addAll(entries);

        } catch (Exception sqlEx) {
        } catch (OutOfMemoryError oom) {
            // After an OutOfMemoryError, this asks for garbage collection and returns the list,
            // which is still empty because addAll is the last step in the try block.
            try {
                System.gc();
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable throwable) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Returns the number of rows changed, or -1 when the database is not writable, the type is
     * zero or negative, no row matches the key and name, or the update throws.
     */
    public final synchronized long updateEntry(CacheEntry entry) {

        if (getWritableDatabase() == null) {
            return -1;
        }

        if (entry.getType() <= 0) {
            return -1;
        }

        final CacheEntry engineEntry = queryEntry(entry.getKey(), entry.getName());
        int result = -1;
        if (engineEntry != null) {
            try {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), entry.getKey());
                values.put(StringDecoder.decode(""), entry.getName());
                values.put(StringDecoder.decode(""), entry.getType());
                // The count comes from the stored row, not the passed entry, so a stored count of
                // 3 is written as 4.
                values.put(StringDecoder.decode(""), engineEntry.getCount() + 1);
                values.put(StringDecoder.decode(""), System.currentTimeMillis());

                StringDecoder.decode("");
                entry.getKey();
                StringDecoder.decode("");
                entry.getName();
                StringDecoder.decode("");
                engineEntry.getCount();
                StringDecoder.decode("");
                entry.getType();

                String whereClause = StringDecoder.decode("");
                // The two where arguments bind to the clause's placeholders in order, key first,
                // then name.
                result = getWritableDatabase().update(StringDecoder.decode(""), values, whereClause, new String[]{entry.getKey(), entry.getName()});
            } catch (Exception exception) {
            }
        }

        return result;
    }


    /**
     * Returns the first row matching key and name, or null when none matches or the query fails.
     */
    private synchronized CacheEntry queryEntry(String key, String name) {
        Cursor cursor = null;
        try {

            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, StringDecoder.decode(""), new String[] { key, name }, null, null, null);
            List<CacheEntry> list = readEntries(cursor);

            cursor.close();

            if (list.size() > 0) {
                return list.get(0);
            }

        } catch (Exception exception) {
        } catch (OutOfMemoryError oom) {
            try {
                System.gc();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } catch (Throwable throwable) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }


    /**
     * 按一天的时间界限清除缓存记录
     */

    public final void deleteExpired() {
        // Unlike the other public methods, this one is not synchronized, so it can run alongside
        // them.
        try {
            // The cutoff is appended as plain number text to the clause, and it is computed before
            // the writability check.
            String whereClause = StringDecoder.decode("") + (System.currentTimeMillis() - maxAgeMillis);
            if (getWritableDatabase() == null) {
                return;
            }
            getWritableDatabase().delete(StringDecoder.decode(""), whereClause, null);
        } catch (Exception exception) {
        }
    }


    /**
     * Each name is decoded once, when the class is initialized.
     */
    public final static class Columns {
        public final static String columnKey = StringDecoder.decode("");
        public final static String columnName = StringDecoder.decode("");
        public final static String columnType = StringDecoder.decode("");
        public final static String columnCount = StringDecoder.decode("");
        public final static String columnCreateTime = StringDecoder.decode("");
        public final static String columnUpdateTime = StringDecoder.decode("");
        public final static String columnStatus = StringDecoder.decode("");
        public final static String columnExpireTime = StringDecoder.decode("");
    }

}
