/*
 * Stores tracker events as rows of one SQLite table and changes, counts and deletes those rows
 * through fixed selections. Every public method holds the shared lock for its whole body and gets
 * a writable database from the helper. It gives up with a fallback value if the helper is null or
 * the database is missing, closed or read-only, and otherwise does its work inside a transaction.
 * The begin, commit-mark and end helpers swallow their own exceptions, and each method catches
 * errors from its work, so callers get 0, -1, null or nothing instead of an exception.
 */
package com.mbridge.msdk.tracker;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.strings.ReflectHelper;

final class TrackerDatabaseDao {

    /**
     * Supplies the database on every call; when it is null, every public method returns its
     * fallback at once without touching storage.
     */
    private final TrackerDatabaseHelper helper;
    /**
     * Held by every public method for its entire body, so calls on one instance never overlap; it
     * guards only this instance, not other instances built over the same helper.
     */
    private final Object lock = new Object();
    /**
     * Passed unchanged into every query, insert, update and delete, so it must name the table that
     * the helper creates.
     */
    private final String tableName;

    public TrackerDatabaseDao(TrackerDatabaseHelper helper, String tableName) {
        this.helper = helper;
        this.tableName = tableName;
    }

    /**
     * Every public method opens a transaction and most write, so a database that is missing,
     * closed or read-only is treated as unavailable.
     */
    private static boolean isDatabaseUnusable(SQLiteDatabase db) {
        return db == null || !db.isOpen() || db.isReadOnly();
    }

    /**
     * Returns early when no transaction is active, so the finally blocks can call it after
     * beginTransactionSafely failed silently; an exception from ending is swallowed as well.
     */
    private static void endTransactionSafely(SQLiteDatabase db) {
        if (TrackerUtils.isNull(db) || !db.inTransaction()) {
            return;
        }
        try {
            db.endTransaction();
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    /**
     * Called as the last step of each try block, so an exception thrown earlier skips it and
     * endTransactionSafely rolls the uncommitted work back.
     */
    private static void setTransactionSuccessfulSafely(SQLiteDatabase db) {
        if (TrackerUtils.isNull(db)) {
            return;
        }
        try {
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    /**
     * The platform's beginTransaction starts an exclusive transaction; if it throws, the failure
     * is swallowed and the caller goes on without a transaction.
     */
    private static void beginTransactionSafely(SQLiteDatabase db) {
        if (TrackerUtils.isNull(db)) {
            return;
        }
        try {
            db.beginTransaction();
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    /**
     * Counts the rows matching a fixed selection bound to 3 and then 0; returns 0 when the helper
     * or database is unusable or the query throws.
     */
    public final int countRows() {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper)) {
                return 0;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return 0;
            }
            int count = 0;
            Cursor cursor = null;
            try {
                beginTransactionSafely(db);
                String selection = ReflectHelper.decodeString("");
                // The two values fill the selection's placeholders in order, so swapping them
                // changes which rows match.
                String[] selectionArgs = new String[]{String.valueOf(3), String.valueOf(0)};
                cursor = db.query(
                        tableName,
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null,
                        null);
                // getCount is the size of the whole result, so moving to the first row only covers
                // the empty case: no rows leaves count at 0, and five matching rows give 5.
                if (cursor != null && cursor.moveToNext()) {
                    count = Math.max(cursor.getCount(), 0);
                }
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                // The transaction is ended before the cursor is closed, and both steps run whether
                // the query succeeded or threw.
                endTransactionSafely(db);
                TrackerUtils.closeQuietly(cursor);
            }
            return count;
        }
    }

    /**
     * Inserts one row built from the event and its payload and returns the new row id; returns -1
     * when the helper or database is unusable, when insert reports failure, or when anything
     * throws.
     */
    public final long insertEvent(TrackerEvent event) {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper)) {
                return -1;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return -1;
            }
            long rowId = -1;
            try {
                beginTransactionSafely(db);
                ContentValues values = new ContentValues(16);
                // A null event or payload throws here, inside the try, so the call returns -1 and
                // nothing is written.
                EventPayload payload = event.getEvent();
                values.put(ReflectHelper.decodeString(""), payload.getName());
                values.put(ReflectHelper.decodeString(""), payload.getType());
                values.put(ReflectHelper.decodeString(""), payload.getTime());
                // The payload data is stored as the text produced by its toString().
                values.put(ReflectHelper.decodeString(""), payload.getData().toString());
                values.put(ReflectHelper.decodeString(""), payload.getPriority());
                values.put(ReflectHelper.decodeString(""), event.getAttempts());
                values.put(ReflectHelper.decodeString(""), event.getUploadState());
                values.put(ReflectHelper.decodeString(""), payload.getId());
                // Both flags are stored inverted: true becomes 0 and false becomes 1, so anything
                // reading these columns must map them back the same way.
                values.put(ReflectHelper.decodeString(""), payload.isEnabled() ? 0 : 1);
                values.put(ReflectHelper.decodeString(""), payload.isActive() ? 0 : 1);
                // Stores the event's own timestamp rather than the time of the insert; it is 0
                // unless setTimestamp was called first.
                values.put(ReflectHelper.decodeString(""), event.getTimestamp());
                rowId = db.insert(tableName, null, values);
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
            }
            return rowId;
        }
    }

    /**
     * Returns at most maxCount rows matching a fixed selection bound to 0 and then 3, in a fixed
     * sort order, converted by TrackerUtils.readItems. The limit is passed as text, so maxCount 20
     * becomes "20", and SQLite treats a negative limit as no limit. Returns null, not an empty
     * list, when the helper or database is unusable or anything throws.
     */
    public final List<TrackerEvent> queryEvents(int maxCount) {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper)) {
                return null;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return null;
            }
            List<TrackerEvent> events = null;
            Cursor cursor = null;
            try {
                beginTransactionSafely(db);
                String selection = ReflectHelper.decodeString("");
                String[] selectionArgs = new String[]{String.valueOf(0), String.valueOf(3)};
                String orderBy = ReflectHelper.decodeString("");
                cursor = db.query(
                        tableName,
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        orderBy,
                        String.valueOf(maxCount));
                // The cursor is read here, inside the transaction, before finally closes it, so
                // the conversion has to finish before this method returns.
                events = TrackerUtils.readItems(cursor);
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
                TrackerUtils.closeQuietly(cursor);
            }
            return events;
        }
    }

    /**
     * Writes 1 into one column of each event's row, selected with the event id as the only bound
     * argument, all in one transaction. A null helper, or a list that TrackerUtils.isEmpty
     * rejects, does nothing.
     */
    public final void markAsPending(List<TrackerEvent> events) {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper) || TrackerUtils.isEmpty(events)) {
                return;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return;
            }
            try {
                beginTransactionSafely(db);
                for (TrackerEvent event : events) {
                    ContentValues values = new ContentValues();
                    values.put(ReflectHelper.decodeString(""), 1);
                    String whereClause = ReflectHelper.decodeString("");
                    // A null event, or any update that throws, stops the loop before
                    // setTransactionSuccessfulSafely, so every update already made in this batch
                    // is rolled back.
                    String[] whereArgs = new String[]{event.getEventId()};
                    db.update(tableName, values, whereClause, whereArgs);
                }
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
            }
        }
    }

    /**
     * Deletes the rows matching a fixed where clause bound to -1 and then 2 and returns how many
     * were removed. 0 means nothing matched, and -1 means the helper or database was unusable or
     * the delete threw.
     */
    public final int deleteOldEvents() {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper)) {
                return -1;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return -1;
            }

            int deletedRows = -1;
            try {
                beginTransactionSafely(db);
                String whereClause = ReflectHelper.decodeString("");
                String[] whereArgs = new String[]{String.valueOf(-1), String.valueOf(2)};
                deletedRows = db.delete(tableName, whereClause, whereArgs);
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
            }
            return deletedRows;
        }
    }

    /**
     * Follows the same batch pattern as markAsPending but writes 2; a throw partway through the
     * loop rolls back the whole batch, and an id that matches no row changes nothing without
     * raising an error.
     */
    public final void markAsSent(List<TrackerEvent> events) {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper) || TrackerUtils.isEmpty(events)) {
                return;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return;
            }
            try {
                beginTransactionSafely(db);
                for (TrackerEvent event : events) {
                    ContentValues values = new ContentValues();
                    values.put(ReflectHelper.decodeString(""), 2);
                    String whereClause = ReflectHelper.decodeString("");
                    String[] whereArgs = new String[]{event.getEventId()};
                    db.update(tableName, values, whereClause, whereArgs);
                }
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
            }
        }
    }

    /**
     * Runs one bulk update that writes 3 into one column of every row matching a where clause
     * bound to 1, with no event list. It returns nothing, so callers cannot tell how many rows
     * changed or whether the update failed.
     */
    public final void markStaleAsFailed() {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper)) {
                return;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return;
            }
            try {
                beginTransactionSafely(db);
                ContentValues values = new ContentValues();
                values.put(ReflectHelper.decodeString(""), 3);
                String whereClause = ReflectHelper.decodeString("");
                String[] whereArgs = new String[]{String.valueOf(1)};
                db.update(tableName, values, whereClause, whereArgs);
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
            }
        }
    }

    /**
     * Copies each event's in-memory attempts and upload state into its row, selected by event id,
     * in one transaction. The values come from the TrackerEvent fields, so setAttempts and
     * setUploadState must be called before this for a change to be stored. A failure on any event
     * rolls back the whole batch.
     */
    public final void updateRetryInfo(List<TrackerEvent> events) {
        synchronized (lock) {
            if (TrackerUtils.isNull(helper) || TrackerUtils.isEmpty(events)) {
                return;
            }
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            }
            if (isDatabaseUnusable(db)) {
                return;
            }
            try {
                beginTransactionSafely(db);
                for (TrackerEvent event : events) {
                    ContentValues values = new ContentValues();
                    values.put(ReflectHelper.decodeString(""), event.getAttempts());
                    values.put(ReflectHelper.decodeString(""), event.getUploadState());
                    String whereClause = ReflectHelper.decodeString("");
                    String[] whereArgs = new String[]{event.getEventId()};
                    db.update(tableName, values, whereClause, whereArgs);
                }
                setTransactionSuccessfulSafely(db);
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
            } finally {
                endTransactionSafely(db);
            }
        }
    }
}
