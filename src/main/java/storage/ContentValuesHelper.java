package storage;

import android.content.ContentValues;

import app.strings.ReflectHelper;

/** Puts a row id into the values under its key and hands on the next column's key. */
public final class ContentValuesHelper {
    public static String putLongReturningKey(long value, ContentValues values, String key, String nextKey) {
        values.put(key, Long.valueOf(value));
        return ReflectHelper.decodeString(nextKey);
    }
}
