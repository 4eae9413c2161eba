/*
 * Stores au items keyed by their a field. It offers insert-or-update, delete by key, clear-all,
 * and a load that keeps only items whose end time f is still ahead. c() reads every row, fills a
 * holder with a synchronized list and a concurrent map that share the same au objects, then
 * deletes expired items through b(au). The upsert a(au) calls the unsynchronized key lookup while
 * holding the instance lock.
 */
package com.anythink.core.common.d;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.cache2.au;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public class k extends com.anythink.core.common.d.a<k> {
    private static final String b = "com.anythink.core.common.d.k";
    private static k c;

    private k(com.anythink.core.common.d.b dbHelper) {
        super(dbHelper);
    }

    /**
     * The first call fixes the helper. Later calls return the same instance and ignore their
     * argument.
     */
    public static k a(com.anythink.core.common.d.b dbHelper) {
        if (c == null) {
            synchronized (k.class) {
                if (c == null) {
                    c = new k(dbHelper);
                }
            }
        }
        return c;
    }

    /**
     * Returns true when a query with key as its only selection argument finds a row, and false on
     * no match or any error. Its only caller is the synchronized upsert.
     */
    private boolean a(String key) {
        Cursor cursor = null;
        try {
            cursor = a().query(ReflectHelper.decodeString(""),
                    new String[]{ReflectHelper.decodeString("")},
                    ReflectHelper.decodeString(""),
                    new String[]{key},
                    ReflectHelper.decodeString(""), null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * A null where clause deletes every row in the table. Failures are ignored.
     */
    private synchronized void d() {
        try {
            if (b() == null) {
                return;
            }
            b().delete(ReflectHelper.decodeString(""),
                    null,
                    null);
        } catch (Exception e) {
        }
    }

    /**
     * Upsert keyed by item.a, writing seven of the item's fields. Returns -1 for a null b(), a
     * null item or an Exception, otherwise the update count or the new row id.
     */
    public final synchronized long a(au item) {
        if (b() == null || item == null) {
            return -1;
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), item.a);
            cv.put(ReflectHelper.decodeString(""), item.b);
            cv.put(ReflectHelper.decodeString(""), item.d);
            cv.put(ReflectHelper.decodeString(""), item.c);
            cv.put(ReflectHelper.decodeString(""), item.e);
            cv.put(ReflectHelper.decodeString(""), item.f);
            cv.put(ReflectHelper.decodeString(""), item.g);
            if (a(item.a)) {
                String where = ReflectHelper.decodeString("");
                return b().update(ReflectHelper.decodeString(""), cv, where, new String[]{item.a});
            } else {
                return b().insert(ReflectHelper.decodeString(""), null, cv);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Deletes the rows whose key matches item.a. Returns the number of rows removed, or -1 for a
     * null b(), a null item or any error.
     */
    public final synchronized int b(au item) {
        if (b() == null || item == null) {
            return -1;
        }
        try {
            return b().delete(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""),
                    new String[]{item.a});
        } catch (Throwable e) {
        }
        return -1;
    }

    // Loads the rows that are not yet past their end time; the others are deleted.
    public final synchronized a c() {
        a result = new a();
        // Thread-safe containers; the list and the map hold the same au objects.
        List<au> items = Collections.synchronizedList(new ArrayList<>(8));
        Map<String, au> map = new ConcurrentHashMap<>(8);
        result.a = items;
        result.b = map;
        Cursor cursor = null;
        try {
            cursor = a().query(ReflectHelper.decodeString(""),
                    null, null, null, null, null, ReflectHelper.decodeString(""));
            if (cursor != null && cursor.getCount() > 0) {
                List<au> deleted = new ArrayList<>(4);
                while (cursor.moveToNext()) {
                    au item = new au();
                    item.a = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    item.b = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    item.d = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    item.c = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    item.e = cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    item.f = cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    item.g = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    // The time is taken again for each row. A row is kept only while now is
                    // strictly below f, so f equal to now counts as expired. Example: f=1000 at
                    // now=1000 is deleted.
                    long curTime = System.currentTimeMillis();
                    if (curTime < item.f) {
                        items.add(item);
                        map.put(item.a, item);
                    } else {
                        deleted.add(item);
                    }
                }
                // Expired items are deleted only after the cursor loop ends, so the table is not
                // changed while it is being read.
                cursor.close();
                if (deleted.size() > 0) {
                    for (au item : deleted) {
                        ReflectHelper.decodeString("");
                        item.a();
                        // b(au) takes the same instance lock, which this thread already holds.
                        b(item);
                    }
                }
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The result is never null. After an error it holds only the rows read before the failure.
        return result;
    }

    /**
     * Nine string constants, decoded once when the class loads.
     */
    public static final class b {
        public static final String a = ReflectHelper.decodeString("");
        public static final String b = ReflectHelper.decodeString("");
        public static final String c = ReflectHelper.decodeString("");
        public static final String d = ReflectHelper.decodeString("");
        public static final String e = ReflectHelper.decodeString("");
        public static final String f = ReflectHelper.decodeString("");
        public static final String g = ReflectHelper.decodeString("");
        public static final String h = ReflectHelper.decodeString("");
        public static final String i = ReflectHelper.decodeString("");
    }

    /**
     * Result holder: a keeps every kept item in load order, while b maps item.a to an item, so a
     * repeated key keeps only the last one in b.
     */
    public static final class a {
        public List<au> a;
        public Map<String, au> b;
    }
}
