/*
 * Stores error reports in a SQLite table through the database helper that BaseDao wraps, one row
 * per ErrorReport, and reads them back. A single shared instance is built lazily by getInstance.
 * Its public methods are synchronized on that instance, so inserts, deletes and reads never
 * interleave. Each insert first counts the rows and, once the count reaches maxCount, empties the
 * whole table before adding the new row, which keeps the table bounded. Database failures are
 * swallowed and reported as -1 or null rather than thrown.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.cache2.ErrorReport;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class ErrorReportDao extends BaseDao<ErrorReport> {

    private static final String TAG = "com.anythink.core.common.d.i";

    /**
     * Shared instance built on the first getInstance call; the helper passed on any later call is
     * ignored.
     */
    private static ErrorReportDao instance;

    public static final class Columns {
        public static final String COLUMN_A = StringDecoder.decodeString("");
        public static final String COLUMN_B = StringDecoder.decodeString("");
        public static final String COLUMN_C = StringDecoder.decodeString("");
        public static final String COLUMN_D = StringDecoder.decodeString("");
        public static final String COLUMN_E = StringDecoder.decodeString("");
        public static final String COLUMN_F = StringDecoder.decodeString("");
        public static final String COLUMN_G = StringDecoder.decodeString("");
        public static final String COLUMN_H = StringDecoder.decodeString("");
        public static final String COLUMN_I = StringDecoder.decodeString("");
    }

    /**
     * Row cap checked by insertReport: with 1000 rows stored, the next insert clears the table
     * first, so after it the table holds just 1 row.
     */
    private int maxCount = 1000;

    private ErrorReportDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    public static ErrorReportDao getInstance(DatabaseHelper databaseHelper) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ErrorReportDao.class) {
                if (instance == null) {
                    instance = new ErrorReportDao(databaseHelper);
                }
            }
        }

        return instance;
    }

    /**
     * 删除表中所有数据
     */
    private synchronized void clearAll() {
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            // A null where clause with null arguments makes delete remove every row; any failure
            // leaves the table as it was.
            getWritableDatabase().delete(StringDecoder.decodeString(""), null, null);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 插入一个错误日志
     */
    public final synchronized long insertReport(ErrorReport entity) {
        // Without a writable database the method returns -1, the same value SQLiteDatabase.insert
        // gives for a failed insert, so callers cannot tell the two apart.
        if (getWritableDatabase() == null) {
            return -1;
        }

        Cursor cursor = null;
        try {
            // Full unfiltered query used only for its row count; the cursor is closed in the
            // finally block before the insert runs.
            cursor = getReadableDatabase().query(StringDecoder.decodeString(""), null, null, null, null, null, null);
            // If counting fails, the exception is ignored and the insert still goes ahead without
            // clearing.
            if (cursor.getCount() >= maxCount) {
                clearAll();
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }

        try {
            // The seven ErrorReport fields become one row; insert returns the new row id, or -1 on
            // failure.
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decodeString(""), entity.sourceId);
            cv.put(StringDecoder.decodeString(""), entity.format);
            cv.put(StringDecoder.decodeString(""), entity.placementId);
            cv.put(StringDecoder.decodeString(""), entity.errorMsg);
            cv.put(StringDecoder.decodeString(""), entity.extra);
            cv.put(StringDecoder.decodeString(""), entity.costMillis);
            cv.put(StringDecoder.decodeString(""), entity.unitId);

            return getWritableDatabase().insert(StringDecoder.decodeString(""), null, cv);
        } catch (Exception e) {
            // ignore
        }

        return -1;
    }

    /**
     * 删除数据库中的一个错误日志
     */
    public final synchronized int deleteReport(ErrorReport entity) {
        // A null entity or missing database gives -1; otherwise the result is the number of rows
        // whose where clause matched entity.sourceId.
        if (getWritableDatabase() == null || entity == null) {
            return -1;
        }

        try {
            String whereClause = StringDecoder.decodeString("");
            return getWritableDatabase().delete(StringDecoder.decodeString(""), whereClause, new String[]{entity.sourceId});
        } catch (Throwable e) {
            // ignore
        }

        return -1;
    }

    /**
     * 获取错误日志
     */
    public final synchronized List<ErrorReport> queryAll() {
        Cursor cursor = null;
        try {
            // This eight-argument query passes an orderBy and a limit as its last two arguments,
            // so the rows come back sorted and capped.
            cursor = getReadableDatabase().query(StringDecoder.decodeString(""), null, null, null, null, null, StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            // An empty table gives null rather than an empty list, as does any error, so callers
            // must check for null.
            if (cursor != null && cursor.getCount() > 0) {
                List<ErrorReport> reports = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ErrorReport record = new ErrorReport();
                    record.sourceId = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    record.format = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    record.placementId = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    record.errorMsg = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    record.extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    record.costMillis = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    record.unitId = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));

                    reports.add(record);
                }
                return reports;
            }
        } catch (OutOfMemoryError e) {
            //no memory,clean memory
            System.gc();
        } catch (Throwable t) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }
}
