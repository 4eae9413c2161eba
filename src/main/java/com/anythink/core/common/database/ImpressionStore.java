/*
 * Stores and reads item rows in a SQLite table through a lazily created singleton DAO. upsert
 * writes one row per item id, updating it if it is already there and inserting it if not.
 * queryStats reads the rows matching a unit id and adapter and folds them into one CacheMeta
 * aggregate. queryCounts reads one integer for each of two ids, and deleteRecords removes rows by
 * key. Every public database method locks the single instance, and failures come back as -1, null
 * or zeros rather than as exceptions.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.anythink.core.common.cache2.CacheMeta;

import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

public class ImpressionStore extends BaseDao<CacheMeta> {

    private final String tag=ImpressionStore.class.getName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile ImpressionStore instance;

    private ImpressionStore(DatabaseHelper openHelper) {
        super(openHelper);
    }

    /**
     * Only the first call's openHelper is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static ImpressionStore getInstance(DatabaseHelper openHelper) {
        if (null == instance) {
            synchronized (ImpressionStore.class) {
                if (null == instance) {
                    instance = new ImpressionStore(openHelper);
                }
            }
        }

        return instance;
    }

    /**
     * read data from db cursor
     *
     * @param cursor db cursor
     * @return record object model CacheMeta
     */
    private static CacheMeta readStats(Cursor cursor, String type, String pid) {
        // A null or empty cursor yields null rather than an empty CacheMeta, so callers can tell
        // that no rows matched.
        if (null == cursor || cursor.getCount() <= 0) {
            return null;
        }

        CacheMeta cacheMeta = new CacheMeta();
        cacheMeta.itemMap = new ConcurrentHashMap<>();
        while (cursor.moveToNext()) {
            // Every row overwrites priority and networkName, so the aggregate keeps the values
            // from the last row read.
            cacheMeta.priority = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            cacheMeta.networkName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            CacheMeta.Item item = new CacheMeta.Item();
            item.id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            item.name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            item.path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            // A row's level counts only when its name equals pid, so status adds up the levels of
            // matching rows alone; for levels 2 (name equals pid) and 5 (other name) it adds 2 and
            // 0.
            if (!TextUtils.equals(item.name, pid)) {
                item.level = 0;
            } else {
                item.level = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            cacheMeta.status += item.level;
            // Likewise, type counts toward loadCount only when the row's path equals the adapter
            // passed to queryStats.
            if (!TextUtils.equals(item.path, type)) {
                item.type = 0;
            } else {
                item.type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            cacheMeta.loadCount += item.type;
            item.size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            // timestamp keeps the largest size seen; sizes 100, 250 and 180 leave it at 250,
            // unless its starting value is already larger.
            if (item.size >= cacheMeta.timestamp) {
                cacheMeta.timestamp = item.size;
            }
            // Items are keyed by id, so a later row with the same id replaces an earlier one. A
            // null id makes ConcurrentHashMap throw, and queryStats catches that and returns null.
            cacheMeta.itemMap.put(item.id, item);
        }

        return cacheMeta;
    }

    /**
     * whether a record with the given key exists
     *
     * @param key record key
     * @return true: existed, false: not existed
     */
    private boolean exists(String key) {
        // Binds key as the single selection argument and closes the cursor on both return paths.
        Cursor cursor = getReadDatabase().query(
                StringDecoder.decode(""),
                new String[]{StringDecoder.decode("")},
                StringDecoder.decode(""),
                new String[]{key}, StringDecoder.decode(""), null, null);
        if (null != cursor && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        if (null != cursor) {
            cursor.close();
        }

        return false;
    }


    /**
     * Returns -1 when no writable database exists, info is null, or anything throws. Otherwise it
     * returns the update's changed-row count or the insert's row id.
     */
    public final synchronized long upsert(int priority, String apiKey, CacheMeta.Item info) {
        if (null == getWriteDatabase() || null == info) {
            return -1;
        }

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(""), priority);
            contentValues.put(StringDecoder.decode(""), apiKey);
            contentValues.put(StringDecoder.decode(""), info.id);
            contentValues.put(StringDecoder.decode(""), info.name);
            contentValues.put(StringDecoder.decode(""), info.level);
            contentValues.put(StringDecoder.decode(""), info.path);
            contentValues.put(StringDecoder.decode(""), info.type);
            contentValues.put(StringDecoder.decode(""), info.size);
            // The existence check and the write both run under the instance lock, so two upserts
            // for one id through this instance cannot both insert.
            boolean flag = exists(info.id);
            if (flag) {
                String whereClause = StringDecoder.decode("");
                return getWriteDatabase().update(
                        StringDecoder.decode(""),
                        contentValues,
                        whereClause,
                        new String[]{info.id});
            } else {
                return getWriteDatabase().insert(StringDecoder.decode(""), null, contentValues);
            }
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Filters on unitID and adapter, and passes adapter and pid on so that readStats decides which
     * rows add to loadCount and status.
     */
    public final synchronized CacheMeta queryStats(String unitID, String adapter, String pid) {
        Cursor cursor = null;
        try {
            cursor = getReadDatabase().query(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    new String[]{unitID, adapter},
                    null,
                    null,
                    null);
            // The finally block still closes the cursor after readStats has built the returned
            // object.
            return readStats(cursor, adapter, pid);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError it asks for a collection and falls through to return null.
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns silently when no writable database exists or the delete throws.
     */
    public final void deleteRecords(String key) {
        synchronized (this) {
            try {
                String whereClause = StringDecoder.decode("") + key + StringDecoder.decode("");
                if (null == getWriteDatabase()) {
                    return;
                }
                getWriteDatabase().delete(StringDecoder.decode(""), whereClause, null);
            } catch (Exception e) {
            }
            return;
        }
    }

    /**
     * Runs two queries, filtered by types and id and then by types and otherId. Each stores the
     * first column of its first row, or leaves 0 when nothing matches; a row of 3 for id and none
     * for otherId gives {3, 0}.
     */
    public final synchronized int[] queryCounts(int types, String id, String otherId) {
        Cursor cursor = null;
        int[] v = new int[2];
        try {
            cursor = getReadDatabase().query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""),
                    new String[]{String.valueOf(types), id},
                    null,
                    null,
                    null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToNext();
                v[0] = cursor.getInt(0);
            }
            if (null != cursor && cursor.getCount() > 0) {
                cursor.close();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        // The second query runs even when the first failed, so one failing lookup still lets the
        // other result come back.
        try {
            cursor = getReadDatabase().query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""),
                    new String[]{String.valueOf(types), otherId},
                    null,
                    null,
                    null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToNext();
                v[1] = cursor.getInt(0);
            }
            if (null != cursor && cursor.getCount() > 0) {
                cursor.close();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return v;
    }

    public static final class Columns {
        public static final String TABLE = StringDecoder.decode("");
        public static final String KEY_ID = StringDecoder.decode("");
        public static final String KEY_PLACEMENT_ID = StringDecoder.decode("");
        public static final String KEY_SCOPE = StringDecoder.decode("");
        public static final String KEY_COUNT = StringDecoder.decode("");
        public static final String KEY_HITS = StringDecoder.decode("");
        public static final String KEY_TYPE = StringDecoder.decode("");
        public static final String KEY_UNIT = StringDecoder.decode("");
        public static final String KEY_TIME = StringDecoder.decode("");
        public static final String KEY_EXTRA = StringDecoder.decode("");
    }

}
