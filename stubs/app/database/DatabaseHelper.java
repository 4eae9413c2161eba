// Stand-in for Google's transport runtime event database (not in this source): hands cursors on to the event store helper.
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import storage.EventStore;

public final class DatabaseHelper {

    public interface Query {
        Object apply(Object input);
    }

    public static Object readResult(Cursor cursor, EventStore.Function function) {
        return EventStore.withCursor(cursor, function);
    }

    public Long findId(SQLiteDatabase db, TransportContext transportContext) {
        return null;
    }

    public SQLiteDatabase getReadableDatabase() {
        return null;
    }
}
