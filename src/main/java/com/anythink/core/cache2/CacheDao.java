/*
 * Stores ad cache records in a SQLite table and reads them back through a lazily created singleton
 * DAO. saveRecord works as an upsert: it calls exists with the record's ad source, placement id
 * and sort order, updates the matching row if one is found, and otherwise may delete one row
 * before inserting. queryRecords and queryRecordsAfter turn each cursor row into a record through
 * cursorToRecord. queryStats reads two numbers from the first row of a query the caller describes.
 * The public query and write methods are synchronized on the one instance, and every exception
 * they catch is swallowed rather than rethrown.
 */
package com.anythink.core.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.strings.ReflectHelper;

import com.anythink.core.c.a.AdCacheRecord;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.database.BaseDao;
import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CacheDao extends BaseDao<AdCacheRecord> {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed instance.
     */
    private static volatile CacheDao sInstance;
    private static final String TAG = ReflectHelper.decodeString("");
    private static final int MAX_ROWS = 50;

    public static final class Columns {
        public static final String COLUMN_ID = ReflectHelper.decodeString("");
        public static final String COLUMN_KEY = ReflectHelper.decodeString("");
        public static final String COLUMN_TYPE = ReflectHelper.decodeString("");
        public static final String COLUMN_NAME = ReflectHelper.decodeString("");
        public static final String COLUMN_VALUE = ReflectHelper.decodeString("");
        public static final String COLUMN_SCORE = ReflectHelper.decodeString("");
        public static final String COLUMN_TIME = ReflectHelper.decodeString("");
        public static final String COLUMN_EXTRA = ReflectHelper.decodeString("");
        public static final String COLUMN_STATUS = ReflectHelper.decodeString("");
        public static final String COLUMN_PLACEMENT = ReflectHelper.decodeString("");
        public static final String COLUMN_UNIT = ReflectHelper.decodeString("");
        public static final String COLUMN_LABEL = ReflectHelper.decodeString("");
        public static final String COLUMN_GROUP = ReflectHelper.decodeString("");
        public static final String COLUMN_REMARK = ReflectHelper.decodeString("");
    }

    private CacheDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Checks the field once without the lock for the common case, then checks it again inside the
     * class lock so that two racing threads cannot each build an instance.
     */
    public static CacheDao getInstance() {
        if (sInstance == null) {
            synchronized (CacheDao.class) {
                if (sInstance == null) {
                    sInstance = new CacheDao(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true when the query finds at least one row bound to the three arguments in the given
     * order. saveRecord calls it with ad source, placement id and sort order, the same triple its
     * update statement binds. The cursor is closed on both return paths.
     */
    private boolean exists(String s, String s2, int i) {
        final Cursor query = getReadableDatabase().query(ReflectHelper.decodeString(""), new String[]{ReflectHelper.decodeString(""), ReflectHelper.decodeString("")}, ReflectHelper.decodeString(""), new String[]{s, s2, String.valueOf(i)}, null, null, null);
        if (query != null && query.getCount() > 0) {
            query.close();
            return true;
        }
        if (query != null) {
            query.close();
        }
        return false;
    }

    /**
     * Maps one row to a new record, reading ten columns by name and passing each value to its
     * setter. getColumnIndexOrThrow throws if a column is missing, and the calling query method
     * then catches and swallows that exception.
     */
    private static AdCacheRecord cursorToRecord(Cursor cursor) {
        final AdCacheRecord adCacheRecord;
        adCacheRecord = new AdCacheRecord();
        final int int1 = cursor.getInt(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final String string = cursor.getString(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final String string2 = cursor.getString(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final int int2 = cursor.getInt(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final String string3 = cursor.getString(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final String string4 = cursor.getString(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final double double1 = cursor.getDouble(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final long long1 = cursor.getLong(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final String string5 = cursor.getString(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        final int int3 = cursor.getInt(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
        adCacheRecord.setSortOrder(int1);
        adCacheRecord.setAdSource(string);
        adCacheRecord.setPlacementId(string2);
        adCacheRecord.setImpressionCount(int2);
        adCacheRecord.setUnitId(string3);
        adCacheRecord.setRequestId(string4);
        adCacheRecord.setScore(double1);
        adCacheRecord.setTimestamp(long1);
        adCacheRecord.setAdType(string5);
        adCacheRecord.setLevel(int3);
        return adCacheRecord;
    }

    /**
     * Binds the sort order first and the value second to the selection, and passes the limit as
     * the LIMIT string. For example, limit 5 returns at most five rows in the query's ordering.
     */
    public final synchronized List<AdCacheRecord> queryRecords(int sortOrder, String value, int limit) {
        List<AdCacheRecord> list;
        Cursor cursor = null;
        try {
            list = new ArrayList<AdCacheRecord>();
            cursor = getReadableDatabase().query(
                    ReflectHelper.decodeString(""), null,
                    ReflectHelper.decodeString(""), new String[] {String.valueOf(sortOrder), value},
                    null, null, ReflectHelper.decodeString(""), String.valueOf(limit));
            while (cursor.moveToNext()) {
                list.add(cursorToRecord(cursor));
            }
            list.size();
            Thread.currentThread().getId();
        } catch (Exception e) {
            e.getMessage();
            Thread.currentThread().getName();
            // Any failure returns null instead of an empty list, so callers must handle null
            // separately from "no rows".
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * The limit argument is bound as a selection value, not as a row cap. The final argument i is
     * the actual LIMIT.
     */
    public final synchronized List<AdCacheRecord> queryRecordsAfter(String value, int sortOrder, long limit, int i) {
        Cursor cursor;
        ArrayList<AdCacheRecord> list = new ArrayList<AdCacheRecord>();
        cursor = null;
        try {
            String[] arrays;
            String s;
            // A sort order of -1 selects the three-argument selection that leaves out the
            // sort-order condition. Any other value binds four arguments, with the sort order
            // second. For example, value "x" with limit 100 binds {"x", "100", constant}.
            if (sortOrder == -1) {
                arrays = new String[] {value, String.valueOf(limit), ReflectHelper.decodeString("")};
                s = ReflectHelper.decodeString("");
            } else {
                arrays = new String[] {value, String.valueOf(sortOrder), String.valueOf(limit), ReflectHelper.decodeString("")};
                s = ReflectHelper.decodeString("");
            }
            cursor = getReadableDatabase().query(ReflectHelper.decodeString(""), null, s, arrays, null, null, null, String.valueOf(i));
            while (cursor.moveToNext()) {
                list.add(cursorToRecord(cursor));
                Thread.currentThread().getName();
            }
            return list;
        } catch (Exception ex) {
            ex.getMessage();
            Thread.currentThread().getName();
            // Unlike queryRecords, a failure here returns the rows already collected, which may be
            // an empty or partial list, and never null.
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * All ten fields go into one ContentValues, so the update and the insert write the same
     * columns.
     */
    public final synchronized void saveRecord(AdCacheRecord adCacheRecord) {
        final int k = adCacheRecord.getSortOrder();
        Cursor cursor = null;
        try {
            final String j = adCacheRecord.getAdSource();
            final String b = adCacheRecord.getPlacementId();
            final SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            final ContentValues contentValues = new ContentValues();
            contentValues.put(ReflectHelper.decodeString(""), Integer.valueOf(k));
            contentValues.put(ReflectHelper.decodeString(""), j);
            contentValues.put(ReflectHelper.decodeString(""), b);
            contentValues.put(ReflectHelper.decodeString(""), adCacheRecord.getUnitId());
            contentValues.put(ReflectHelper.decodeString(""), Integer.valueOf(adCacheRecord.getImpressionCount()));
            contentValues.put(ReflectHelper.decodeString(""), adCacheRecord.getRequestId());
            contentValues.put(ReflectHelper.decodeString(""), Double.valueOf(adCacheRecord.getScore()));
            contentValues.put(ReflectHelper.decodeString(""), Long.valueOf(adCacheRecord.getTimestamp()));
            contentValues.put(ReflectHelper.decodeString(""), adCacheRecord.getAdType());
            contentValues.put(ReflectHelper.decodeString(""), Integer.valueOf(adCacheRecord.getLevel()));
            // An existing row matching source, placement and sort order is overwritten in place.
            // The method then returns without running the row-count check.
            if (exists(j, b, k)) {
                getWritableDatabase().update(ReflectHelper.decodeString(""), contentValues, ReflectHelper.decodeString(""), new String[] {j, b, String.valueOf(k)});
                return;
            }
            // The pruning query binds the sort order before the ad source, the reverse of exists,
            // and fetches one column that identifies a row to delete.
            cursor = sqLiteDatabase.query(ReflectHelper.decodeString(""), new String[] {ReflectHelper.decodeString("")}, ReflectHelper.decodeString(""), new String[] {String.valueOf(k), j}, null, null, ReflectHelper.decodeString(""));
            // Past 50 stored rows, delete the first row of the sorted result before inserting
            if (cursor.getCount() > 50) {
                long long1 = 0L;
                // Only the first row of the sorted result is read. With 51 matching rows, one is
                // deleted and the insert brings the count back to 51, so each later save deletes
                // one row and inserts one.
                if (cursor.moveToNext()) {
                    long1 = cursor.getLong(cursor.getColumnIndexOrThrow(ReflectHelper.decodeString("")));
                }
                // A value of 0 counts as "nothing found", which is also the default when no row is
                // read, so in that case no delete runs.
                if (long1 != 0L) {
                    sqLiteDatabase.delete(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), new String[] {String.valueOf(long1)});
                }
            }
            // insertOrThrow raises an error on failure, but the catch below swallows it, so a
            // failed save leaves no trace for the caller.
            sqLiteDatabase.insertOrThrow(ReflectHelper.decodeString(""), null, contentValues);
            Thread.currentThread().getName();
        } catch (Exception ex) {
            ex.getMessage();
            Thread.currentThread().getName();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes every row matching the single bound argument. Errors are swallowed, so the caller
     * cannot tell whether any row was removed.
     */
    public final synchronized void deleteByKey(String s) {
        try {
            getWritableDatabase().delete(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), new String[] {s});
        } catch (Exception e) {
            e.getMessage();
            Thread.currentThread().getName();
        }
    }

    /**
     * The caller supplies the table name and the column list, and the query has no selection,
     * grouping or ordering. The result defaults to {0, 0} when there is no row or the query fails.
     */
    public final synchronized double[] queryStats(String[] array, String from) {
        final double[] array2 = new double[2];
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(from, array, null, null, null, null, null, null);
            if (cursor.moveToNext()) {
                array2[0] = cursor.getDouble(0);
                // The second column is read with getInt, so any fractional part is dropped before
                // it is stored as a double. For example, 2.7 becomes 2.0.
                array2[1] = cursor.getInt(1);
            }
        } catch (Exception ex) {
            ex.getMessage();
            Thread.currentThread().getName();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array2;
    }
}
