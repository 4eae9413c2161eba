/*
 * Keeps one database row per key with a hit flag and a write time, reads all rows back as al
 * records, and trims old rows through a single shared instance. The upsert a(String, boolean)
 * first runs the private key lookup, then updates or inserts, stamping the current time. c() works
 * out a time cutoff from the d-th row and the offset e, then deletes rows below it. d() loads
 * every row. Every method that touches the database is synchronized on the instance, so upserts,
 * trims and loads never overlap.
 */
package com.anythink.core.common.d;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.cache2.al;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public class j extends com.anythink.core.common.d.a<al> {
    private static final String b = "com.anythink.core.common.d.j";

    /**
     * Page size for the trim query in c(). Trimming only starts once that query returns at least
     * this many rows.
     */
    private int d = 500;
    /**
     * Subtracted from the current time in c() to get the age cutoff.
     */
    private int e = -1627869184;

    private j(b dbHelper) {
        super(dbHelper);
    }

    /**
     * volatile lets the unlocked null check in a(b) see a fully built instance.
     */
    private static volatile j c;

    /**
     * The first call fixes the helper. Later calls return the same instance and ignore their
     * argument.
     */
    public static j a(b dbHelper) {
        if (c == null) {
            synchronized (j.class) {
                if (c == null) {
                    c = new j(dbHelper);
                }
            }
        }
        return c;
    }

    /**
     * Returns true only when a query with key as its only selection argument finds at least one
     * row. A null key and any thrown error both give false, so the upsert falls back to insert.
     */
    private synchronized boolean a(String key) {
        if (key == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = a().query(ReflectHelper.decodeString(""),
                    new String[]{ReflectHelper.decodeString("")},
                    ReflectHelper.decodeString(""), new String[]{key},
                    null, null, null);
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
     * Deletes the rows matched by key. Any failure is ignored.
     */
    private synchronized void b(String key) {
        try {
            String where = ReflectHelper.decodeString("");
            b().delete(ReflectHelper.decodeString(""), where, new String[]{key});
        } catch (Throwable e) {
        }
    }

    /**
     * Upsert by key: returns -1 when b() is null or an Exception is thrown, otherwise the update
     * count or the inserted row id. Each write stamps the current time, which is what c() trims
     * by.
     */
    public final synchronized long a(String key, boolean hit) {
        if (b() == null) {
            return -1;
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), key);
            // A hit is stored as 1 and a miss as 2, so 0 never appears for a written row.
            cv.put(ReflectHelper.decodeString(""), hit ? 1 : 2);
            cv.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
            // The lookup is also synchronized on this instance and is reentrant, so the check and
            // the write run under one lock.
            if (a(key)) {
                String where = ReflectHelper.decodeString("");
                return b().update(ReflectHelper.decodeString(""), cv, where, new String[]{key});
            } else {
                return b().insert(ReflectHelper.decodeString(""), null, cv);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    // Deletes rows below a time bound: the time of the d-th row when the table is full,
    // limited by the age offset e.
    public final synchronized void c() {
        Cursor cursor = null;
        long trimTime = -1L;
        try {
            cursor = a().query(ReflectHelper.decodeString(""), null, null,
                    null, null, null, ReflectHelper.decodeString(""), String.valueOf(d));
            // trimTime is read from the last row only when a full page of d rows comes back.
            // Otherwise it stays -1.
            if (cursor != null && cursor.getCount() >= d) {
                cursor.moveToLast();
                int index = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                trimTime = cursor.getLong(index);
                cursor.close();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            // After an OutOfMemoryError, only a GC is requested; trimTime stays -1 unless it was
            // already read.
            System.gc();
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long curTime = System.currentTimeMillis() - this.e;
        // The cutoff becomes the older of the row time and now minus e. Example: a row time of
        // 1000 against a now-minus-e of 800 gives 800. A trimTime of -1 is kept whenever now minus
        // e is -1 or more, so nothing is deleted below d rows.
        if (trimTime == 0 || trimTime > curTime) {
            trimTime = curTime;
        }

        // Only a positive cutoff is used; it is bound as the delete's only argument.
        if (trimTime > 0) {
            try {
                b().delete(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""),
                        new String[]{String.valueOf(trimTime)});
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns null when there are no rows or the query fails, and a list otherwise.
     */
    public final synchronized List<al> d() {
        List<al> result = null;
        Cursor cursor = null;
        try {
            cursor = a().query(ReflectHelper.decodeString(""), null, null,
                    null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Each row is read in its own try, so a row that throws is skipped and the
                    // others are still returned.
                    try {
                        al record = new al();
                        int keyIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                        String key = cursor.getString(keyIndex);
                        int statusIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                        int hit = cursor.getInt(statusIndex);
                        int timeIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                        long time = cursor.getLong(timeIndex);
                        record.a(key);
                        record.a(hit);
                        record.a(time);
                        result.add(record);
                    } catch (Throwable e) {
                    }
                }
                cursor.close();
                return result;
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
        return null;
    }

    /**
     * Nine string constants, decoded once when the class loads.
     */
    public static final class a {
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
}
