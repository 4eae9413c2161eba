/*
 * Persists request sessions, keyed by bid token and placement id, and builds per-format AdCache
 * summaries from them. saveSession performs an upsert: it looks for a row matching the token and
 * placement pair, updates it if found and inserts otherwise. queryCache reads grouped rows for a
 * format, with the current time as a selection argument, and collects them into lists per ad
 * source id. It then calls queryCounts for per-source counts. deleteByKey removes rows matched
 * against a format and the current time. The public methods are synchronized on the single shared
 * instance, and every failure is swallowed.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.anythink.core.common.cache2.AdCache;
import com.anythink.core.common.cache2.RequestSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class RequestSessionDao extends BaseDao<RequestSession> {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RequestSessionDao instance;
    private static final String EMPTY = "";

    private RequestSessionDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * The instance is built on CoreDatabaseHelper for the first context given; contexts passed on
     * later calls are ignored.
     */
    public static RequestSessionDao getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestSessionDao.class) {
                if (instance == null) {
                    instance = new RequestSessionDao(CoreDatabaseHelper.getInstance(context));
                }
            }
        }

        return instance;
    }

    /**
     * 获取列索引，列不存在时抛出IllegalArgumentException
     */
    private static int getColumnIndexOrThrow(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for a missing column; throwing here makes the caller's catch
        // end the read instead of reading column -1.
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        } else {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }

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
        public static final String COLUMN_J = StringDecoder.decodeString("");
        public static final String COLUMN_K = StringDecoder.decodeString("");
        public static final String COLUMN_L = StringDecoder.decodeString("");
    }

    public final synchronized void saveSession(RequestSession requestSession) {
        try {
            if (requestSession == null) {
                return;
            }
            // The same database handle serves both the update and the insert below.
            SQLiteDatabase db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decodeString(""), requestSession.getRequestId());
            cv.put(StringDecoder.decodeString(""), requestSession.getPlacementId());
            cv.put(StringDecoder.decodeString(""), requestSession.getBidToken());
            cv.put(StringDecoder.decodeString(""), requestSession.getSessionId());
            cv.put(StringDecoder.decodeString(""), requestSession.getDeadline());

            boolean hasData = false;
            // The existence check matches on bid token and placement id, in that argument order.
            Cursor cursor = getReadableDatabase().query(StringDecoder.decodeString(""), new String[]{StringDecoder.decodeString("")}, StringDecoder.decodeString(""),
                    new String[]{requestSession.getBidToken(), requestSession.getPlacementId()}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                hasData = true;
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // The update uses the same token and placement arguments as the lookup, so only the
            // matching row is overwritten.
            if (hasData) {
                String whereClause = StringDecoder.decodeString("");
                db.update(StringDecoder.decodeString(""), cv, whereClause, new String[]{requestSession.getBidToken(), requestSession.getPlacementId()});
            } else {
                // insertOrThrow throws on failure; the catch below absorbs it, so a failed save is
                // silent.
                db.insertOrThrow(StringDecoder.decodeString(""), null, cv);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public final synchronized void deleteByKey(String format) {
        try {
            String whereClause = StringDecoder.decodeString("");
            // b_delete appends the current time in milliseconds as the second where argument, so
            // rows are matched against the format and the moment of the call.
            b_delete(whereClause, format);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    private void b_delete(String whereClause, String format) {
        getWritableDatabase().delete(StringDecoder.decodeString(""), whereClause, new String[]{format, String.valueOf(System.currentTimeMillis())});
    }

    public final synchronized AdCache queryCache(String format) {
        AdCache result = new AdCache(format);
        Cursor cursor = null;
        try {
            String[] columns = new String[]{StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("")};
            String selection = StringDecoder.decodeString("");
            // The arguments are the format, a fixed second value, and the current time in
            // milliseconds.
            String[] selectionArgs = new String[]{format, "", String.valueOf(System.currentTimeMillis())};
            String groupBy = StringDecoder.decodeString("");
            cursor = getReadableDatabase().query(StringDecoder.decodeString(""), columns, selection, selectionArgs, groupBy, null, StringDecoder.decodeString(""));
            Map<String, List<AdCache.AdCacheItem>> adCache = new HashMap<>();
            // Each row appends an AdCacheItem to the list for its ad source. For example, rows
            // (s1,r1,5), (s1,r2,3) and (s2,r3,7) give s1→[r1:5, r2:3] and s2→[r3:7], each list in
            // query order.
            while (cursor.moveToNext()) {
                String adSourceId = cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decodeString("")));
                String requestId = cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decodeString("")));
                // The price is read by position as the third projected column rather than by name.
                int price = cursor.getInt(2);
                List<AdCache.AdCacheItem> requestIds = adCache.get(adSourceId);
                if (requestIds == null) {
                    requestIds = new ArrayList<>();
                }
                requestIds.add(new AdCache.AdCacheItem(requestId, price));
                adCache.put(adSourceId, requestIds);
            }

            adCache.size();
            result.setCacheItems(adCache);
        } catch (Throwable e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The counts come from a second query run after the first cursor is closed, still inside
        // this method's lock.
        result.setCacheCounts(queryCounts(format));
        return result;
    }

    /**
     * Maps each ad source id to the integer in the second column of a grouped query; on failure or
     * no rows it returns an empty map, never null.
     */
    private Map<String, Integer> queryCounts(String format) {
        Map<String, Integer> result = new HashMap<>();
        Cursor cursor = null;
        try {
            String[] columns = new String[]{StringDecoder.decodeString(""), StringDecoder.decodeString("")};
            String selection = StringDecoder.decodeString("");
            String[] selectionArgs = new String[]{format, String.valueOf(System.currentTimeMillis())};
            String groupBy = StringDecoder.decodeString("");
            cursor = getReadableDatabase().query(StringDecoder.decodeString(""), columns, selection, selectionArgs, groupBy, null, null);
            while (cursor.moveToNext()) {
                String adSourceId = cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decodeString("")));
                int count = cursor.getInt(1);
                result.put(adSourceId, count);
            }

            result.size();
        } catch (Throwable e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Runs the same token and placement lookup that saveSession performs inline, returning true
     * when at least one row matches and closing the cursor on both paths.
     */
    private boolean exists(RequestSession requestSession) {
        Cursor cursor = getReadableDatabase().query(StringDecoder.decodeString(""), new String[]{StringDecoder.decodeString("")}, StringDecoder.decodeString(""),
                new String[]{requestSession.getBidToken(), requestSession.getPlacementId()}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }

            return false;
        }
    }
}
