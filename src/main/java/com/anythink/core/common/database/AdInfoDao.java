/*
 * Reads and writes AdRequestInfo3 records in one SQLite table through a single process-wide
 * instance obtained with getInstance. Writes go through saveAdInfo, which checks exists by app key
 * and then updates or inserts, and through updateTime, which rewrites one value on an existing
 * row; deletes go by key or by a time-based clause. Reads build a selection string, often with the
 * current time appended, run it on the readable database and turn each row into an object with
 * parseCursor. Every public instance method is synchronized on the singleton and catches any
 * Throwable, so callers get an empty list, an empty object, null or nothing instead of an
 * exception.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.anythink.core.common.cache2.AdRequestInfo3;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * AdRequestInfo3 的数据库访问对象
 */
public class AdInfoDao extends BaseDao<AdRequestInfo3> {
    private static final String EMPTY = "";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed instance.
     */
    private static volatile AdInfoDao instance;


    /**
     * Private so that getInstance is the only way to create the DAO; the helper passed here
     * supplies the readable and writable databases used below.
     */
    private AdInfoDao(DatabaseHelper sqLiteHelper) {
        super(sqLiteHelper);
    }

    /**
     * 获取列索引，如果列不存在则抛出异常
     *
     * @param cursor     数据库游标
     * @param columnName 列名
     * @return 列索引
     */
    private static int getColumnIndexOrThrow(Cursor cursor, String columnName) {
        // Cursor.getColumnIndex returns -1 for a name the result set lacks, so any negative index
        // is treated as a missing column.
        final int index = cursor.getColumnIndex(columnName);
        if (index < 0) {
            // The exception is caught in parseCursor's try block, which stops filling the object
            // at the first missing column.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return index;
    }

    /**
     * 获取AdInfoDao单例实例
     *
     * @param context 上下文
     * @return AdInfoDao实例
     */
    public static AdInfoDao getInstance(Context context) {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AdInfoDao.class) {
                if (instance == null) {
                    // Only the context from the first call is used; later calls return the same
                    // instance whatever context they pass.
                    instance = new AdInfoDao(CoreDatabaseHelper.getInstance(context));
                }
            }
        }
        return instance;
    }
    /**
     * 从游标解析AdRequestInfo3对象
     *
     * @param cursor 数据库游标
     * @return AdRequestInfo3对象
     */
    private static AdRequestInfo3 parseCursor(Cursor cursor) {
        // Fields are filled in a fixed order, one column per setter, and the object is created
        // before the try so that it is returned even if a read fails part way.
        AdRequestInfo3 adInfo = new AdRequestInfo3();
        try {
            adInfo.setAppKey(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setAppVersion(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setSdkVersion(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setDeviceId(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setOsVersion(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setPackageName(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setCountryCode(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setLanguage(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setRegion(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setCarrier(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setExtra(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setAdSourceId(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setUnitId(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setAppId(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setIp(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setUserId(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setBrand(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setPlacementId(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setUserAgent(cursor.getString(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setAdType(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setState(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setNetworkType(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setEcpm(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setFormat(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setLayout(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setSortOrder(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setFlags(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            // saveAdInfo stores the ready flag as 1 or 0, so only a stored 1 reads back as true
            // and any other integer reads as false.
            adInfo.setReady(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))) == 1);
            adInfo.setRequestTime(cursor.getLong(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setSessionTime(cursor.getLong(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setRetryCount(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setPriority(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setStartTime(cursor.getLong(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setEndTime(cursor.getLong(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setClickCount(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setImpressionCount(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setElapsedTime(cursor.getLong(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setStatus(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
            adInfo.setErrorCode(cursor.getInt(getColumnIndexOrThrow(cursor, StringDecoder.decode(""))));
        } catch (Throwable throwable) {
            // Any failure ends parsing early and the object is returned with only the fields set
            // before the failing column; the rest keep their defaults.
            throwable.getMessage();
        }
        return adInfo;
    }

    /**
     * 根据ID列表查询第一条广告信息
     *
     * @param ids      ID列表
     * @param maxRetry 查询的条数上限
     * @return 第一条广告信息，如果没有则返回null
     */
    private synchronized AdRequestInfo3 queryFirstByIds(List<Integer> ids, int maxRetry) {
        Cursor cursor = null;
        try {
            StringBuilder selection = new StringBuilder();
            // The selection starts with a fixed prefix, then lists the ids with a separator
            // between each pair and none after the last; for ids [3, 5, 7] it is prefix, 3,
            // separator, 5, separator, 7. An empty list appends no ids.
            selection.append(StringDecoder.decode(""));
            for (int i = 0; i < ids.size(); i++) {
                selection.append(ids.get(i));
                if (i != ids.size() - 1) {
                    selection.append(StringDecoder.decode(""));
                }
            }
            selection.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(System.currentTimeMillis())
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""));

            final String order = StringDecoder.decode("");

            // maxRetry is passed as the query's LIMIT, so at most that many rows come back;
            // maxRetry 3 becomes "3". Only the first row is parsed, and a limit of 0 returns no
            // rows, so the method returns null.
            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, selection.toString(), null, null, null, order, String.valueOf(maxRetry));

            if (cursor.moveToFirst()) {
                return parseCursor(cursor);
            }
        } catch (Throwable throwable) {
            // A failure while building or running the query falls through to the null return after
            // the cursor is closed.
            throwable.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 检查广告信息是否已存在
     *
     * @param adInfo 广告信息对象
     * @return 如果存在返回true，否则返回false
     */
    private boolean exists(AdRequestInfo3 adInfo) {
        // Only one column is projected because only the row count matters, and the app key is
        // passed as a bound argument rather than spliced into the clause text.
        final Cursor cursor = getReadableDatabase().query(StringDecoder.decode(""),
                new String[]{StringDecoder.decode("")},
                StringDecoder.decode(""),
                new String[]{adInfo.getAppKey()}, null, null, null);
        // Any count above zero means a row with this app key exists. The cursor is closed on both
        // paths, and an exception from the query itself propagates to the caller's catch.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * 根据key查询广告信息
     *
     * @param key 广告key
     * @return 广告信息对象，无记录时为空对象，出错时为null
     */
    public final synchronized AdRequestInfo3 queryByKey(String key) {
        Cursor cursor = null;
        try {
            // Starts as an empty object, so a query that matches no row returns it as is, which
            // differs from the null returned on failure.
            AdRequestInfo3 resultAdInfo = new AdRequestInfo3();

            // The selection joins decoded pieces with the current time and the given key, so the
            // result depends on the moment of the call as well as the key.
            String selection = StringDecoder.decode("") + System.currentTimeMillis()
                    + StringDecoder.decode("") + key + StringDecoder.decode("");
            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, selection,
                    null, null, null, StringDecoder.decode(""));
            // Only the first row under the decoded ordering is used; further matches are ignored.
            if (cursor.moveToFirst()) {
                resultAdInfo = parseCursor(cursor);
            }
            return resultAdInfo;

        } catch (Throwable throwable) {
            throwable.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only through the catch block, so null here means the query failed, not that no
        // row matched.
        return null;
    }

    /**
     * 根据ID列表查询广告信息列表
     *
     * @param ids   ID列表
     * @param limit 大于0时附加到查询条件中
     * @return 广告信息列表
     */
    public final synchronized List<AdRequestInfo3> queryByIds(List<Integer> ids, int limit) {
        // The list is created before the try, so the caller always gets a list: empty if nothing
        // matched or the query failed early, or holding the rows parsed before a failure.
        List<AdRequestInfo3> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            StringBuilder selection = new StringBuilder();
            // The id list is joined the same way as in queryFirstByIds: prefix, then ids with a
            // separator between each pair.
            selection.append(StringDecoder.decode(""));
            for (int i = 0; i < ids.size(); i++) {
                selection.append(ids.get(i));
                if (i != ids.size() - 1) {
                    selection.append(StringDecoder.decode(""));
                }
            }
            selection.append(StringDecoder.decode(""));
            selection.append(StringDecoder.decode(""));
            selection.append(StringDecoder.decode(""));
            selection.append(StringDecoder.decode(""));
            selection.append(System.currentTimeMillis());
            selection.append(StringDecoder.decode(""));
            selection.append(StringDecoder.decode(""));
            // Unlike queryFirstByIds, which passes its count as the query's LIMIT argument, this
            // method appends the limit value to the selection text itself. With limit 5 the number
            // 5 ends the selection; with 0 or a negative value nothing is appended.
            if (limit > 0) {
                selection.append(StringDecoder.decode(""));
                selection.append(StringDecoder.decode(""));
                selection.append(StringDecoder.decode(""));
                selection.append(limit);
            }

            final String order = StringDecoder.decode("");

            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, selection.toString(), null, null, null, order);

            // moveToNext starts before the first row, so the loop visits every returned row and
            // adds nothing when the cursor is empty.
            while (cursor.moveToNext()) {
                final AdRequestInfo3 adRequestInfo3 = parseCursor(cursor);
                result.add(adRequestInfo3);
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
    /**
     * 更新时间戳
     *
     * @param adInfo 广告信息对象
     */
    public final synchronized void updateTime(AdRequestInfo3 adInfo) {
        try {
            // The writable database is opened before the existence check, so a failure to open it
            // is caught below without any query being run.
            final SQLiteDatabase database = getWritableDatabase();
            // The update runs only when a row with this app key already exists; otherwise the call
            // does nothing and no row is created.
            if (exists(adInfo)) {
                final ContentValues values = new ContentValues();
                // Only the single value taken from getStartTime is written, so every other stored
                // column keeps its value.
                values.put(StringDecoder.decode(""), adInfo.getStartTime());
                final String whereClause = StringDecoder.decode("");
                database.update(StringDecoder.decode(""), values, whereClause, new String[]{adInfo.getAppKey()});
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * 保存或更新广告信息
     *
     * @param adInfo 广告信息对象
     */
    public final synchronized void saveAdInfo(AdRequestInfo3 adInfo) {
        try {
            // A null object or an empty app key returns at once, since the app key is what exists
            // and the update clause match on.
            if (adInfo == null || TextUtils.isEmpty(adInfo.getAppKey())) {
                return;
            }
            final SQLiteDatabase database = getWritableDatabase();
            // The values map is built in full before the existence check, so update and insert
            // write the same set of columns.
            final ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), adInfo.getAppKey());
            values.put(StringDecoder.decode(""), adInfo.getAppVersion());
            values.put(StringDecoder.decode(""), adInfo.getSdkVersion());
            values.put(StringDecoder.decode(""), adInfo.getDeviceId());
            values.put(StringDecoder.decode(""), adInfo.getPackageName());
            values.put(StringDecoder.decode(""), adInfo.getOsVersion());
            values.put(StringDecoder.decode(""), adInfo.getCountryCode());
            values.put(StringDecoder.decode(""), adInfo.getLanguage());
            values.put(StringDecoder.decode(""), adInfo.getRegion());
            values.put(StringDecoder.decode(""), adInfo.getCarrier());
            values.put(StringDecoder.decode(""), adInfo.getExtra());
            values.put(StringDecoder.decode(""), adInfo.getAdType());
            values.put(StringDecoder.decode(""), adInfo.getState());
            values.put(StringDecoder.decode(""), adInfo.getNetworkType());
            values.put(StringDecoder.decode(""), adInfo.getEcpm());
            values.put(StringDecoder.decode(""), adInfo.getFormat());
            values.put(StringDecoder.decode(""), adInfo.getLayout());
            values.put(StringDecoder.decode(""), adInfo.getSortOrder());
            values.put(StringDecoder.decode(""), adInfo.getFlags());
            values.put(StringDecoder.decode(""), adInfo.isReady() ? 1 : 0);
            values.put(StringDecoder.decode(""), adInfo.getRequestTime());
            values.put(StringDecoder.decode(""), adInfo.getSessionTime());
            values.put(StringDecoder.decode(""), adInfo.getRetryCount());
            values.put(StringDecoder.decode(""), adInfo.getPriority());
            values.put(StringDecoder.decode(""), adInfo.getAppId());
            values.put(StringDecoder.decode(""), adInfo.getUnitId());
            values.put(StringDecoder.decode(""), adInfo.getAdSourceId());
            values.put(StringDecoder.decode(""), adInfo.getStartTime());
            values.put(StringDecoder.decode(""), adInfo.getEndTime());
            values.put(StringDecoder.decode(""), adInfo.getClickCount());
            values.put(StringDecoder.decode(""), adInfo.getImpressionCount());
            values.put(StringDecoder.decode(""), adInfo.getElapsedTime());
            values.put(StringDecoder.decode(""), adInfo.getIp());
            values.put(StringDecoder.decode(""), adInfo.getStatus());
            values.put(StringDecoder.decode(""), adInfo.getErrorCode());
            values.put(StringDecoder.decode(""), adInfo.getUserId());
            values.put(StringDecoder.decode(""), adInfo.getBrand());
            values.put(StringDecoder.decode(""), adInfo.getPlacementId());
            values.put(StringDecoder.decode(""), adInfo.getUserAgent());
            // Chooses update or insert by app key: the first save of key k inserts a row, and a
            // later save of k overwrites the matching row. The synchronized modifier keeps other
            // calls on this DAO from running between the check and the write.
            if (exists(adInfo)) {
                final String whereClause = StringDecoder.decode("");
                database.update(StringDecoder.decode(""), values, whereClause, new String[]{adInfo.getAppKey()});
            } else {
                // insertOrThrow throws an SQLException when the insert fails, and the catch below
                // swallows it, so the method returns normally either way.
                database.insertOrThrow(StringDecoder.decode(""), null, values);
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * 根据key删除广告信息
     *
     * @param key 广告key
     */
    public final synchronized void deleteByKey(String key) {
        try {
            final String whereClause = StringDecoder.decode("");
            // The key is passed as a bound argument, not concatenated into the clause.
            final String[] whereArgs = new String[]{key};
            // Removes every row the clause matches, possibly none; any exception from the delete
            // is caught, and the method returns normally.
            getWritableDatabase().delete(StringDecoder.decode(""), whereClause, whereArgs);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * 查询所有广告信息
     *
     * @return 广告信息列表
     */
    public final synchronized List<AdRequestInfo3> queryAll() {
        List<AdRequestInfo3> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The selection embeds the current time, so rows are included or left out by
            // comparison with the moment of the call.
            String selection = StringDecoder.decode("")
                    + System.currentTimeMillis()
                    + StringDecoder.decode("");
            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, selection,
                    null, null, null, StringDecoder.decode(""));
            // Each row is parsed as it is read, so if parsing or cursor movement fails, the list
            // keeps the rows added before the failure.
            while (cursor.moveToNext()) {
                result.add(parseCursor(cursor));
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
    /**
     * 查询过期的广告信息
     *
     * @return 过期广告信息列表
     */
    public final synchronized List<AdRequestInfo3> queryExpired() {
        List<AdRequestInfo3> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 3600 * 24 * 7 * 1000 is 604,800,000 ms, seven days, which fits in an int before
            // being subtracted from the long current time; at a current time of 1,000,000,000,000
            // the appended cutoff is 999,395,200,000.
            String selection = StringDecoder.decode("") + (System.currentTimeMillis() - 3600 * 24 * 7 * 1000);
            cursor = getReadableDatabase().query(StringDecoder.decode(""), null, selection,
                    null, null, null, StringDecoder.decode(""));
            // Rows are collected in the decoded ordering; an empty or failed query gives an empty
            // list.
            while (cursor.moveToNext()) {
                result.add(parseCursor(cursor));
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 删除过期的广告信息
     */
    public final synchronized void deleteExpired() {
        try {
            // The clause embeds the current time and passes no bind arguments, so which rows are
            // deleted depends on the moment of the call.
            String whereClause = StringDecoder.decode("") + System.currentTimeMillis()
                    + StringDecoder.decode("");
            // Deletes zero or more rows in one statement; a failure is caught and the method
            // returns normally.
            getWritableDatabase().delete(StringDecoder.decode(""), whereClause, null);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * Holds column names as constants decoded once, when the class is first initialized; the DAO
     * methods shown decode their own strings inline rather than reading these fields.
     */
    public static final class Columns {
        public static final String COLUMN_A = StringDecoder.decode("");

        public static final String COLUMN_B = StringDecoder.decode("");

        public static final String COLUMN_C = StringDecoder.decode("");

        public static final String COLUMN_D = StringDecoder.decode("");

        public static final String COLUMN_E = StringDecoder.decode("");

        public static final String COLUMN_F = StringDecoder.decode("");

        public static final String COLUMN_G = StringDecoder.decode("");

        public static final String COLUMN_H = StringDecoder.decode("");

        public static final String COLUMN_I = StringDecoder.decode("");

        public static final String COLUMN_J = StringDecoder.decode("");

        public static final String COLUMN_K = StringDecoder.decode("");

        public static final String COLUMN_L = StringDecoder.decode("");

        public static final String COLUMN_M = StringDecoder.decode("");

        public static final String COLUMN_N = StringDecoder.decode("");

        public static final String COLUMN_O = StringDecoder.decode("");

        public static final String COLUMN_P = StringDecoder.decode("");

        public static final String COLUMN_Q = StringDecoder.decode("");

        public static final String COLUMN_R = StringDecoder.decode("");

        public static final String COLUMN_S = StringDecoder.decode("");

        public static final String COLUMN_T = StringDecoder.decode("");

        public static final String COLUMN_U = StringDecoder.decode("");

        public static final String COLUMN_V = StringDecoder.decode("");

        public static final String COLUMN_W = StringDecoder.decode("");

        public static final String COLUMN_X = StringDecoder.decode("");

        public static final String COLUMN_Y = StringDecoder.decode("");

        public static final String COLUMN_Z = StringDecoder.decode("");

        public static final String COLUMN_AA = StringDecoder.decode("");

        public static final String COLUMN_AB = StringDecoder.decode("");

        public static final String COLUMN_AC = StringDecoder.decode("");

        public static final String COLUMN_AD = StringDecoder.decode("");

        public static final String COLUMN_AE = StringDecoder.decode("");

        public static final String COLUMN_AF = StringDecoder.decode("");

        public static final String COLUMN_AG = StringDecoder.decode("");

        public static final String COLUMN_AH = StringDecoder.decode("");

        public static final String COLUMN_AI = StringDecoder.decode("");

        public static final String COLUMN_AJ = StringDecoder.decode("");

        public static final String COLUMN_AK = StringDecoder.decode("");

        public static final String COLUMN_AL = StringDecoder.decode("");

        public static final String COLUMN_AM = StringDecoder.decode("");

        public static final String COLUMN_AN = StringDecoder.decode("");

        public static final String COLUMN_AO = StringDecoder.decode("");
    }
}
