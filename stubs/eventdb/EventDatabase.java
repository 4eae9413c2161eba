// Stand-in for Google's transport runtime event database: its limits and the dropped-event count (not in this source).
package eventdb;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import events.DeliveryContext;

public class EventDatabase {
    public static final String TAG = "SQLiteEventStore";

    public final Config config = new Config();
    private final SQLiteDatabase database;
    public long droppedEvents;

    public EventDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public interface DatabaseFunction {
        Object apply(Object input);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void recordDroppedEvent(long count, LogEventDropped.Reason reason, String name) {
        droppedEvents += count;
    }

    public Long findContextId(SQLiteDatabase db, DeliveryContext context) {
        return null;
    }

    public static class Config {
        public long getMaxStorageSize() {
            return 10L * 1024 * 1024;
        }

        public int getMaxBlobSize() {
            return 80 * 1024;
        }
    }
}
