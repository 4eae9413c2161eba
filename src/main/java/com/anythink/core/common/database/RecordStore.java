/*
 * Keeps AppInfo rows in SQLite, keyed either by the pair key and channel or by the triple key,
 * appId and channel. One shared instance comes from getInstance, and its synchronized methods
 * serialize access. saveOrUpdate upserts by the pair and stamps the current time; saveRecord
 * upserts by the triple. Before each upsert, a hasRecord or hasRecordForTriple check decides
 * between update and insert. incrementCount keeps a per-pair counter in the userAgent field of the
 * row whose appId is AppInfo.Constants.DEFAULT_KEY. Read methods map rows through readRecords and
 * return null when nothing matched or the query failed.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.cache2.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public class RecordStore extends BaseDao<AppInfo> {
    private static final String TAG = "com.anythink.core.common.d.d";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RecordStore instance;

    
    private RecordStore(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * 保存或更新记录
     */
    private synchronized long saveRecord(AppInfo appInfo) {
        // A missing database or a null record gives -1 and writes nothing.
        if (getWritableDb() == null || appInfo == null) return -1;
        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), appInfo.getAppKey());
            cv.put(ReflectHelper.decodeString(""), appInfo.getAppId());
            cv.put(ReflectHelper.decodeString(""), appInfo.getUserAgent());
            cv.put(ReflectHelper.decodeString(""), appInfo.getChannel());
            // The existence check and the update below bind the same three values, in the order
            // key, appId, channel.
            if (hasRecordForTriple(appInfo.getAppKey(), appInfo.getChannel(), appInfo.getAppId())) {
                String whereClause = ReflectHelper.decodeString("");
                // SQLiteDatabase.update returns the number of rows changed, not a row id. Callers
                // therefore get a count here and a row id from the insert below.
                return getWritableDb().update(ReflectHelper.decodeString(""), cv, whereClause, new String[]{appInfo.getAppKey(), appInfo.getAppId(), appInfo.getChannel()});
            }
            return getWritableDb().insert(ReflectHelper.decodeString(""), null, cv);
        } catch (Exception e) {
        }
        return -1;
    }
    
    /**
     * Only the first call's dbHelper is used; later calls return the existing instance.
     */
    public static RecordStore getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (com.anythink.core.common.database.RecordStore.class) {
                if (instance == null) {
                    instance = new com.anythink.core.common.database.RecordStore(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * 读取记录
     */
    private synchronized List<AppInfo> readRecords(Cursor cursor) {
        // Returns null, not an empty list, when the cursor is null or has no rows, so callers must
        // check for null.
        List<AppInfo> records = null;
        if (cursor != null && cursor.getCount() > 0) {
            records = new ArrayList<>();
            while (cursor.moveToNext()) {
                AppInfo record = new AppInfo();
                record.setAppKey(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                record.setAppId(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                record.setUserAgent(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                record.setChannel(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                records.add(record);
            }
            // The cursor is closed here after reading; callers also close it in their finally
            // blocks.
            cursor.close();
        }
        return records;
    }

    /**
     * 根据键删除记录
     */
    private synchronized void deleteByKey(String key) {
        try {
            if (getWritableDb() == null) return;
            String whereClause = ReflectHelper.decodeString("");
            // Deletes only rows that match the given key and also the fixed
            // AppInfo.Constants.DEFAULT_KEY as the second bound value.
            getWritableDb().delete(ReflectHelper.decodeString(""), whereClause, new String[]{key, AppInfo.Constants.DEFAULT_KEY});
        } catch (Exception e) {
        }
    }

    /**
     * 查询记录
     */
    private synchronized List<AppInfo> queryRecords(String key) {
        Cursor cursor = null;
        try {
            cursor = getReadableDb().query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""),
                    new String[]{key}, null, null, null);
            return readRecords(cursor);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        // Reached after any caught failure, so errors look the same as "no rows" to the caller.
        return null;
    }

    /**
     * Not wrapped in try, so a query failure propagates to the caller. In saveOrUpdate, the
     * caller's catch turns it into -1.
     */
    private synchronized boolean hasRecord(String key, String host) {
        Cursor cursor = getReadableDb().query(ReflectHelper.decodeString(""), new String[]{ReflectHelper.decodeString("")},
                ReflectHelper.decodeString(""), new String[]{key, host}, null, null, null);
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
     * Parameters arrive as key, channel, appId, but are bound as key, appId, channel. Callers must
     * pass them in the declared parameter order.
     */
    private synchronized boolean hasRecordForTriple(String key, String channel, String appId) {
        // Like hasRecord, exceptions go to the caller; for saveRecord they become -1.
        Cursor cursor = getReadableDb().query(ReflectHelper.decodeString(""), new String[]{ReflectHelper.decodeString("")},
                ReflectHelper.decodeString(""),
                new String[]{key, appId, channel}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    private synchronized List<AppInfo> queryRecordsByTriple(String key, String channel, String appId) {
        Cursor cursor = null;
        try {
            cursor = getReadableDb().query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""),
                    new String[]{key, appId, channel}, null, null, null);
            return readRecords(cursor);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    private synchronized void incrementCount(String key, String host) {
        String defaultAppId = AppInfo.Constants.DEFAULT_KEY;
        // The arguments map to channel = host and appId = DEFAULT_KEY, so only the counter row for
        // this key and host is read.
        List<AppInfo> recordList = queryRecordsByTriple(key, host, defaultAppId);
        if (recordList != null && recordList.size() > 0) {
            for (AppInfo appInfo : recordList) {
                // The counter is stored as text in userAgent. For example, "4" is parsed,
                // incremented and written back as "5". Non-numeric text throws
                // NumberFormatException, which is not caught here.
                int count = Integer.parseInt(appInfo.getUserAgent());
                count++;
                appInfo.setUserAgent(count + "");
                // The record keeps its key, appId and channel, so saveRecord finds the existing
                // triple and updates it in place.
                saveRecord(appInfo);
            }
        } else {
            // No counter row exists yet, so a new row is created with the initial counter text and
            // inserted by saveRecord.
            AppInfo record = new AppInfo();
            record.setChannel(host);
            record.setUserAgent(ReflectHelper.decodeString(""));
            record.setAppId(defaultAppId);
            record.setAppKey(key);
            saveRecord(record);
        }
    }

    /**
     * 按两个条件查询记录
     */
    private synchronized List<AppInfo> queryRecordsByPair(String key, String host) {
        Cursor cursor = null;
        try {
            cursor = getReadableDb().query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""),
                    new String[]{key, host}, null, null, null);
            return readRecords(cursor);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Column and type names, decoded once when the nested class is loaded.
     */
    public static final class Columns {
        public static final String TYPE_DEFAULT = ReflectHelper.decodeString("");
        public static final String KEY_ID = ReflectHelper.decodeString("");
        public static final String KEY_TYPE = ReflectHelper.decodeString("");
        public static final String KEY_VALUE = ReflectHelper.decodeString("");
        public static final String KEY_TIME = ReflectHelper.decodeString("");
        public static final String KEY_EXTRA = ReflectHelper.decodeString("");
    }

    /**
     * 保存或更新记录，并写入当前时间
     */
    public final synchronized long saveOrUpdate(String key, String appId, String channel) {
        if (getWritableDb() == null) {
            return -1;
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), key);
            cv.put(ReflectHelper.decodeString(""), channel);
            cv.put(ReflectHelper.decodeString(""), appId);
            // Stores the current epoch milliseconds as a string, not as a number.
            cv.put(ReflectHelper.decodeString(""), System.currentTimeMillis() + "");
            // Rows are matched by key and channel only, so an existing row gets its appId and time
            // replaced rather than a second row being added.
            if (hasRecord(key, channel)) {
                String whereClause = ReflectHelper.decodeString("");
                // Returns the number of updated rows. The insert path returns the new row id
                // instead.
                return getWritableDb().update(ReflectHelper.decodeString(""), cv, whereClause, new String[]{key, channel});
            }
            return getWritableDb().insert(ReflectHelper.decodeString(""), null, cv);
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Returns every row matching key and host, null when none match, and null on any failure,
     * including out-of-memory errors.
     */
    public final synchronized List<com.anythink.core.common.cache2.AppInfo> queryByPair(String key, String host) {
        Cursor cursor = null;
        try {
            cursor = getReadableDb().query(
                    ReflectHelper.decodeString(""),
                    null,
                    ReflectHelper.decodeString(""),
                    new String[]{key, host},
                    null,
                    null,
                    null
            );
            return readRecords(cursor);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
