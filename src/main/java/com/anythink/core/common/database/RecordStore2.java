/*
 * A singleton data-access object keeps CacheEntry2 records in a SQLite table reached through
 * BaseDao, keyed by a string and carrying a value, type, time, size and update timestamp. save is
 * an upsert: exists decides whether it updates the matching row or inserts a new one, and touch
 * and remove act on a single key. findRecord rebuilds one entry from the first matching row.
 * takeMedianRecords reads the ordered table from its median row to the end, then deletes by the
 * median row's value. Every database failure is caught inside the method, so callers see null,
 * false, 0 or an empty list rather than an exception.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;
import com.anythink.core.common.entity.CacheEntry2;

/**
 * Table names, column names and selection clauses all come from ReflectHelper.decodeString at the
 * point of each call, so the SQL shape is fixed only at runtime.
 */
public class RecordStore2 extends BaseDao<CacheEntry2> {

    private final String emptyValue = "";
    /**
     * Volatile so that another thread calling getInstance never sees a partly constructed instance
     * through the unsynchronized first check.
     */
    private static volatile RecordStore2 instance;

    private RecordStore2(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Double-checked locking creates the instance once. The databaseHelper passed on any later
     * call is ignored, and the first caller's helper stays bound for the life of the process.
     */
    public static RecordStore2 getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            synchronized (TokenStore.class) {
                if (instance == null) {
                    instance = new RecordStore2(databaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * Runs an unfiltered query on the table and reads its row count, closing the cursor on both
     * the success and failure paths. Nothing is returned and no error escapes.
     */
    private void probeTable(String tableName) {
        Cursor query = null;
        try {
            query = this.getReadableDb().query(
                    ReflectHelper.decodeString(emptyValue),
                    null, null, null, null, null, null);
            ReflectHelper.decodeString(emptyValue);
            ReflectHelper.decodeString(emptyValue);
            query.getCount();
        } catch (Throwable t) {
            try {
                ReflectHelper.decodeString(emptyValue);
                t.getMessage();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            return;
        }
        query.close();
    }

    /**
     * Answers whether at least one row matches the key, using a one-column projection so that only
     * the count matters.
     */
    private boolean exists(String key) {
        Cursor query;
        // An empty or null key short-circuits to false with no query, so save never reaches this
        // method with such a key anyway.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        query = null;
        try {
            // The key is bound as a selection argument rather than concatenated into the clause.
            query = this.getReadableDb().query(
                    ReflectHelper.decodeString(emptyValue),
                    new String[]{ReflectHelper.decodeString(emptyValue)},
                    ReflectHelper.decodeString(emptyValue),
                    new String[]{key},
                    null,
                    null,
                    null);
            if (query != null && query.getCount() > 0) {
                query.close();
                return true;
            }
            if (query == null) {
                return false;
            }
            query.close();
            return false;
        } catch (Throwable t) {
            if (query != null) {
                query.close();
                return false;
            }
            return false;
        }
    }

    /**
     * Returns null when no row matches or the query throws. Unlike the other key methods, it has
     * no empty-key guard, so an empty key is sent to the query as is.
     */
    public final CacheEntry2 findRecord(String key) {
        Cursor query = null;
        try {
            query = this.getReadableDb().query(
                    ReflectHelper.decodeString(emptyValue),
                    null,
                    ReflectHelper.decodeString(emptyValue),
                    new String[]{key},
                    null,
                    null,
                    null);
            // Only the first matching row is used. If duplicates exist, the rest are ignored.
            if (query.moveToNext()) {
                CacheEntry2 cacheEntry2 = new CacheEntry2();
                // The key comes from the argument, not from the cursor, so the returned entry
                // echoes exactly what the caller asked for.
                cacheEntry2.setKey(key);
                cacheEntry2.setValue(query.getString(query.getColumnIndex(
                        ReflectHelper.decodeString(emptyValue))));
                cacheEntry2.setType(query.getInt(query.getColumnIndex(
                        ReflectHelper.decodeString(emptyValue))));
                cacheEntry2.setTime(query.getLong(query.getColumnIndex(
                        ReflectHelper.decodeString(emptyValue))));
                cacheEntry2.setSize(query.getLong(query.getColumnIndex(
                        ReflectHelper.decodeString(emptyValue))));
                cacheEntry2.setUpdateTime(query.getLong(query.getColumnIndex(
                        ReflectHelper.decodeString(emptyValue))));
                query.close();
                return cacheEntry2;
            }
            query.close();
            return null;
        } catch (Throwable t) {
            if (query != null) {
                query.close();
                return null;
            }
            return null;
        }
    }

    /**
     * Synchronized so that the exists check and the following update or insert form one step with
     * respect to other save calls on this shared instance. touch and remove are not synchronized.
     */
    public final synchronized void save(
            String key,
            String value,
            long timesize,
            long time,
            int type) {
        // Both key and value must be non-empty, otherwise the call silently does nothing.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(ReflectHelper.decodeString(emptyValue), key);
                contentValues.put(ReflectHelper.decodeString(emptyValue), value);
                contentValues.put(ReflectHelper.decodeString(emptyValue), type);
                contentValues.put(ReflectHelper.decodeString(emptyValue), time);
                contentValues.put(ReflectHelper.decodeString(emptyValue), timesize);
                // The update timestamp is always rewritten with the current wall-clock time,
                // whatever time argument is passed.
                contentValues.put(ReflectHelper.decodeString(emptyValue),
                        System.currentTimeMillis());
                // An existing key is updated in place instead of inserted, which avoids a second
                // row for the same key.
                if (exists(key)) {
                    getWritableDb().update(
                            ReflectHelper.decodeString(emptyValue),
                            contentValues,
                            ReflectHelper.decodeString(emptyValue),
                            new String[]{key});
                } else {
                    getWritableDb().insert(
                            ReflectHelper.decodeString(emptyValue),
                            null,
                            contentValues);
                }
            } catch (Throwable ee) {
            }
        }
    }

    /**
     * Refreshes only the timestamp column for the key. A key with no row updates nothing and
     * reports nothing.
     */
    public final void touch(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ReflectHelper.decodeString(emptyValue),
                    System.currentTimeMillis());
            getWritableDb().update(
                    ReflectHelper.decodeString(emptyValue),
                    contentValues,
                    ReflectHelper.decodeString(emptyValue),
                    new String[]{key});
        } catch (Throwable ee) {
        }
    }

    /**
     * Reads the first column of the first row of a single-column projection.
     */
    public final long queryFirstLong() {
        Cursor query = null;
        try {
            query = this.getReadableDb().query(
                    ReflectHelper.decodeString(emptyValue),
                    new String[]{ReflectHelper.decodeString(emptyValue)},
                    null,
                    null,
                    null,
                    null,
                    null);
            if (query.moveToNext()) {
                long value = query.getLong(0);
                query.close();
                return value;
            }

            query.close();
            // No rows gives 0, and so does a failure after the catch block, so a stored 0 cannot
            // be told apart from an empty table or an error.
            return 0;
        } catch (Throwable t) {
            try {
                ReflectHelper.decodeString(emptyValue);
                t.getMessage();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }
        if (query != null) {
            query.close();
            return 0;
        }
        return 0;
    }

    /**
     * Deletes by key. An empty key returns early instead of issuing a delete, and failures are
     * swallowed.
     */
    public final void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            getWritableDb().delete(
                    ReflectHelper.decodeString(emptyValue),
                    ReflectHelper.decodeString(emptyValue),
                    new String[]{key});
        } catch (Throwable t) {
            ReflectHelper.decodeString(emptyValue);
            t.getMessage();
            ReflectHelper.decodeString(emptyValue);
        }
    }

    // Reads all rows from the median position onwards, then deletes rows matching the median row's value.
    public final List<CacheEntry2> takeMedianRecords() {
        // The pivot stays 0 until the median row is read.
        Cursor query = null;
        long pivot = 0;
        // Returned even when empty or when an exception stops the loop part way, so callers may
        // get a partial list.
        ArrayList<CacheEntry2> arrayList = new ArrayList<>();
        try {
            // The final argument is the ordering clause, which makes the median position
            // meaningful.
            query = this.getReadableDb().query(
                    ReflectHelper.decodeString(emptyValue),
                    null,
                    null,
                    null,
                    null,
                    null,
                    ReflectHelper.decodeString(emptyValue));
            if (query.getCount() > 0) {
                // The median index is round((count + 1) / 2 - 1). For example, count 5 gives 2.0
                // and position 2, count 4 gives 1.5, which Math.round lifts to position 2, and
                // count 1 gives position 0.
                int round = (int) Math.round((((query.getCount() * 1.0d) + 1.0d) / 2.0d) - 1.0d);
                if (query.moveToPosition(round)) {
                    pivot = query.getLong(query.getColumnIndex(ReflectHelper.decodeString(emptyValue)));
                    // A do-while is used because moveToPosition already placed the cursor on a
                    // row, and that median row must be included before advancing.
                    do {
                        CacheEntry2 cacheEntry2 = new CacheEntry2();
                        cacheEntry2.setKey(query.getString(
                                query.getColumnIndex(
                                        ReflectHelper.decodeString(emptyValue))));
                        cacheEntry2.setValue(query.getString(
                                query.getColumnIndex(
                                        ReflectHelper.decodeString(emptyValue))));
                        cacheEntry2.setType(query.getInt(
                                query.getColumnIndex(
                                        ReflectHelper.decodeString(emptyValue))));
                        cacheEntry2.setTime(query.getLong(
                                query.getColumnIndex(
                                        ReflectHelper.decodeString(emptyValue))));
                        cacheEntry2.setSize(query.getLong(
                                query.getColumnIndex(
                                        ReflectHelper.decodeString(emptyValue))));
                        cacheEntry2.setUpdateTime(query.getLong(
                                query.getColumnIndex(
                                        ReflectHelper.decodeString(emptyValue))));
                        arrayList.add(cacheEntry2);
                    } while (query.moveToNext());
                    try {
                        // The delete runs only after every row from the median onward has been
                        // copied, and it matches on the pivot value as a string argument. A
                        // failure here is caught locally, so the collected list is still returned.
                        getWritableDb().delete(
                                ReflectHelper.decodeString(emptyValue),
                                ReflectHelper.decodeString(emptyValue),
                                new String[]{String.valueOf(pivot)});
                    } catch (Throwable t) {
                        ReflectHelper.decodeString(emptyValue);
                        t.getMessage();
                    }
                }
            }
        } catch (Throwable t2) {
            try {
                ReflectHelper.decodeString(emptyValue);
                t2.getMessage();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Holds named column constants whose values are decoded once, when the nested class is first
     * initialized.
     */
    public static final class Columns {
        public static final String KEY_COLUMN = ReflectHelper.decodeString("");
        public static final String VALUE_COLUMN = ReflectHelper.decodeString("");
        public static final String TYPE_COLUMN = ReflectHelper.decodeString("");
        public static final String TIME_COLUMN = ReflectHelper.decodeString("");
        public static final String SIZE_COLUMN = ReflectHelper.decodeString("");
        public static final String EXPIRE_COLUMN = ReflectHelper.decodeString("");
        public static final String PRIORITY_COLUMN = ReflectHelper.decodeString("");
        public static final String STATUS_COLUMN = ReflectHelper.decodeString("");
    }
}
