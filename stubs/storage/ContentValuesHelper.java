// Stand-in for Google's transport runtime content-values helper: puts the id under its key and hands the next key on (not in this source).
package storage;

import android.content.ContentValues;

public final class ContentValuesHelper {
    public static String putLongReturningKey(long value, ContentValues values, String key, String nextKey) {
        values.put(key, Long.valueOf(value));
        return nextKey;
    }
}
