/*
 * Implements the suspend RecordStore interface from Java by returning results directly instead of
 * suspending. It uses raw SQL and ContentValues on the Room open helper. Each method fetches the
 * database itself, and no transaction wraps the loops, so a failure partway through insertAll or
 * delete leaves the earlier rows already written or removed.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.store.EntryRecord;
import app.store.RecordStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// RecordStore over the analytics database's open helper; values are bound as parameters
public final class AnalyticsDao implements RecordStore {
    private final RoomDatabase db;

    public AnalyticsDao(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public Object insertAll(List<EntryRecord> records, Continuation<? super Unit> continuation) {
        // One separate insert per record, in list order; an empty list writes nothing.
        for (EntryRecord record : records) {
            insert(record, continuation);
        }
        // Unit.INSTANCE is the value a finished Unit-returning suspend function hands back to its
        // caller.
        return Unit.INSTANCE;
    }

    @Override
    public Object getAll(Continuation<? super List<EntryRecord>> continuation) {
        List<EntryRecord> result = new ArrayList<>();
        // try-with-resources closes the cursor. The column indexes read below follow this SELECT
        // order, so adding a column means changing both.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT code, name, label, url, updatedAt, summary, score, category, author, source, body FROM EntryRecord")) {
            while (c.moveToNext()) {
                // code is read as int, updatedAt as long and score as double; every other column
                // is read as a string.
                result.add(new EntryRecord(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4),
                        c.getString(5), c.getDouble(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10)));
            }
        }
        return result;
    }

    @Override
    public Object insert(EntryRecord record, Continuation<? super Unit> continuation) {
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("label", record.label);
        values.put("url", record.url);
        values.put("updatedAt", record.updatedAt);
        values.put("summary", record.summary);
        values.put("score", record.score);
        values.put("category", record.category);
        values.put("author", record.author);
        values.put("source", record.source);
        values.put("body", record.body);
        // With CONFLICT_REPLACE, a row that clashes on a unique constraint is deleted and replaced
        // instead of the insert failing.
        db.getOpenHelper().getWritableDatabase().insert("EntryRecord", SQLiteDatabase.CONFLICT_REPLACE, values);
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(List<EntryRecord> records, Continuation<? super Unit> continuation) {
        SupportSQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
        for (EntryRecord record : records) {
            // Matches on code only, one statement per record; a code with no row deletes nothing.
            database.delete("EntryRecord", "code = ?", new Object[]{record.code});
        }
        return Unit.INSTANCE;
    }
}
