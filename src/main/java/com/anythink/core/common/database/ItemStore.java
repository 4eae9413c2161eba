/*
 * Stores items with id, name and value in one SQLite table, each insert stamped with the current
 * time, and reads recent rows back. A single shared instance is handed out by getInstance. Its
 * methods are synchronized, so callers on different threads run one at a time. insertIfAbsent
 * first asks hasItem whether the same id and name pair exists, and inserts only if it does not.
 * queryRecent runs a limited query and maps each row to an Item through readItems. Failures are
 * swallowed and reported as -1 or an empty list.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.entity.CacheItem;
import com.anythink.core.common.entity.Item;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public class ItemStore extends BaseDao<Item> {
    private final String TAG = ItemStore.class.getName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ItemStore instance;

    private ItemStore(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Only the first call's dbHelper is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static ItemStore getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (ItemStore.class) {
                if (instance == null) {
                    instance = new ItemStore(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * 读取项目列表
     */
    private synchronized List<Item> readItems(Cursor cursor) {
        // A null or empty cursor yields an empty list, never null. If reading fails mid-way, the
        // rows read so far are kept. The cursor is not closed here; the caller owns it.
        List<Item> items = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    Item item = new Item();
                    item.setId(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    item.setName(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    item.setValue(cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    items.add(item);
                }
            } catch (Throwable e) {
            }
        }
        return items;
    }

    /**
     * 判断项目是否存在
     */
    private synchronized boolean hasItem(String id, String name) {
        Cursor cursor = null;
        try {
            // The selection takes two bound arguments, in the order id then name.
            cursor = getReadableDb().query(ReflectHelper.decodeString(""),
                    null,
                    ReflectHelper.decodeString(""),
                    new String[]{id, name},
                    null,
                    null,
                    null);
            // True only when the query returned a cursor with at least one row.
            return cursor == null || cursor.getCount() <= 0 ? false : true;
        } catch (Exception e) {
            return false;
        } catch (OutOfMemoryError e) {
            // An out-of-memory error is treated like any other failure: the item counts as absent.
            System.gc();
            return false;
        } catch (Throwable e) {
            return false;
        } finally {
            // Runs on every path, including the returns in the try block, so the cursor is always
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 保存请求
     */
    public final synchronized long insertIfAbsent(Item item) {
        // Without a writable database nothing is checked or written, and -1 is returned.
        if (getWritableDb() == null) {
            return -1;
        }

        // A row with the same id and name already exists, so nothing is inserted. The -1 returned
        // here looks the same as a failed insert.
        if (hasItem(item.getId(), item.getName())) {
            ReflectHelper.decodeString("");
            item.getId();
            ReflectHelper.decodeString("");
            item.getName();
            ReflectHelper.decodeString("");
            item.getValue();
            return -1;
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), item.getId());
            cv.put(ReflectHelper.decodeString(""), item.getName());
            cv.put(ReflectHelper.decodeString(""), item.getValue());
            // Epoch milliseconds at the moment of the insert, stored with the row.
            cv.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
            ReflectHelper.decodeString("");
            item.getId();
            ReflectHelper.decodeString("");
            item.getName();
            ReflectHelper.decodeString("");
            item.getValue();

            // SQLiteDatabase.insert returns the new row id, or -1 on error.
            return getWritableDb().insert(ReflectHelper.decodeString(""), null, cv);
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 按数量上限查询记录
     */
    public final synchronized List<CacheItem> queryRecent(int limit) {
        ArrayList out = new ArrayList<>();
        // A zero or negative limit returns an empty list without querying.
        if (limit <= 0) return out;

        Cursor cursor = null;
        try {
            // The limit is passed as text for the LIMIT clause; for example, limit 5 becomes "5",
            // giving at most five rows in the given order.
            cursor = getReadableDb().query(ReflectHelper.decodeString(""), null, null, null, null, null, ReflectHelper.decodeString(""), String.valueOf(limit));
            List<Item> items = readItems(cursor);
            if (cursor != null) cursor.close();
            ReflectHelper.decodeString("");
            items.size();
            // Rows are added only after the whole read succeeds, so any failure leaves the result
            // empty.
            out.addAll(items);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return out;
    }

    /**
     * Column names, decoded once when the nested class is loaded.
     */
    public static final class Columns { 
        public static final String KEY_ID = ReflectHelper.decodeString(""); 
        public static final String KEY_NAME = ReflectHelper.decodeString("");
        public static final String KEY_VALUE = ReflectHelper.decodeString("");
        public static final String KEY_TIME = ReflectHelper.decodeString("");
        public static final String KEY_EXTRA = ReflectHelper.decodeString("");
        public static final String KEY_STATE = ReflectHelper.decodeString("");
    }
}
