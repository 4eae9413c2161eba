// Stand-in for the transport runtime's event store as the code names it (its members are private in the served SQLiteEventStore): limits and the dropped-event count (not in this source).
package eventdb;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import com.google.android.datatransport.runtime.TransportContext;

public class EventDatabase {
    public static final String TAG = "EventDatabase";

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

    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        return null;
    }

    public static class Config {
        public long getMaxStorageSize() {
            return Long.MAX_VALUE;
        }

        public int getMaxBlobSize() {
            return Integer.MAX_VALUE;
        }
    }
}
