// Stand-in for Google's transport runtime event store: its cursor helper (not in this source).
package storage;

import android.database.Cursor;

public final class EventStore {
    public static final String LOG_TAG = "EventStore";

    public interface Function {
        Object apply(Object input);
    }

    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
