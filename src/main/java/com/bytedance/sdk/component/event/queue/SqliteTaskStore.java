/*
 * Stores EventRecords as rows of one SQLite table, keyed by record id, through the static helpers
 * of EventDatabase. A read rebuilds a record from its id, URL, macro flag, attempt count,
 * priority, category and the two histories; lastCode, lastMessage and the finished flag are not
 * saved. Table, column and clause strings come from ReflectHelper.decodeString. Each read path
 * closes its cursor, and read errors give null or a partial list instead of an exception.
 */
package com.bytedance.sdk.component.event.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.event.core.storage.db.EventDatabase;

import java.util.LinkedList;
import java.util.List;

import app.strings.ReflectHelper;

public class SqliteTaskStore implements TaskStore {
    public static String getTableName() {
        return ReflectHelper.decodeString("");
    }

    /**
     * Passed to every EventDatabase call.
     */
    private Context context;

    public SqliteTaskStore(Context context) {
        this.context = context;
    }

    @Override
    public EventRecord findById(String id) {
        String selection = ReflectHelper.decodeString("");
        String[] selectionArgs = new String[]{id};
        Cursor cursor = EventDatabase.query(
                context, ReflectHelper.decodeString(""), null, selection, selectionArgs, null, null, null
        );
        if (cursor != null && cursor.moveToFirst()) {
            try {
                String recordId = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                String url = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                int replaceMacrosColumn = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                // The macro flag is stored as an integer, and any positive value reads as true,
                // which matches the 1 or 0 written by insert and update.
                boolean replaceMacros = cursor.getInt(replaceMacrosColumn) > 0;
                int attempts = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                int priority = cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                String category = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                String historyCode = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                String historyMessage = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                EventRecord record = new EventRecord(recordId, url, replaceMacros, priority, category);
                // The saved count, including -1, is restored, so isNew and the retry limit behave
                // after a reload as they did before it.
                record.setAttempts(attempts);
                // Empty histories are skipped, so those fields stay null rather than becoming
                // empty strings.
                if (!TextUtils.isEmpty(historyCode)) {
                    record.setCodeHistory(historyCode);
                }
                if (!TextUtils.isEmpty(historyMessage)) {
                    record.setMessageHistory(historyMessage);
                }
                return record;
            } catch (Throwable e) {
                e.getMessage();
            } finally {
                cursor.close();
            }
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    @Override
    public List<EventRecord> getAll() {
        LinkedList<EventRecord> list = new LinkedList<>();
        Cursor c = EventDatabase.query(context, ReflectHelper.decodeString(""), null, null, null, null, null, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String recordId = c.getString(c.getColumnIndex(ReflectHelper.decodeString("")));
                    String url = c.getString(c.getColumnIndex(ReflectHelper.decodeString("")));
                    int replaceMacrosColumn = c.getColumnIndex(ReflectHelper.decodeString(""));
                    boolean replaceMacros = c.getInt(replaceMacrosColumn) > 0;
                    int attempts = c.getInt(c.getColumnIndex(ReflectHelper.decodeString("")));
                    int priority = c.getInt(c.getColumnIndex(ReflectHelper.decodeString("")));
                    String category = c.getString(c.getColumnIndex(ReflectHelper.decodeString("")));
                    String historyCode = c.getString(c.getColumnIndex(ReflectHelper.decodeString("")));
                    String historyMessage = c.getString(c.getColumnIndex(ReflectHelper.decodeString("")));
                    EventRecord record = new EventRecord(recordId, url, replaceMacros, priority, category);
                    record.setAttempts(attempts);
                    if (!TextUtils.isEmpty(historyCode)) {
                        record.setCodeHistory(historyCode);
                    }
                    if (!TextUtils.isEmpty(historyMessage)) {
                        record.setMessageHistory(historyMessage);
                    }
                    list.add(record);
                }
            } catch (Throwable e) {
                // keep the records read so far
            } finally {
                c.close();
            }
        }
        return list;
    }

    @Override
    public void insert(EventRecord record) {
        ContentValues values = new ContentValues();
        values.put(ReflectHelper.decodeString(""), record.getRecordId());
        values.put(ReflectHelper.decodeString(""), record.getUrl());
        values.put(ReflectHelper.decodeString(""), record.isReplaceMacros() ? 1 : 0);
        values.put(ReflectHelper.decodeString(""), record.getAttempts());
        values.put(ReflectHelper.decodeString(""), record.getPriority());
        values.put(ReflectHelper.decodeString(""), record.getCategory());
        values.put(ReflectHelper.decodeString(""), record.getCodeHistory());
        values.put(ReflectHelper.decodeString(""), record.getMessageHistory());
        EventDatabase.insert(context, ReflectHelper.decodeString(""), values);
    }

    @Override
    public void delete(EventRecord record) {
        String[] whereArgs = new String[]{record.getRecordId()};

        EventDatabase.delete(
                context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), whereArgs
        );
    }

    @Override
    public void update(EventRecord record) {
        ContentValues values = new ContentValues();
        values.put(ReflectHelper.decodeString(""), record.getRecordId());
        values.put(ReflectHelper.decodeString(""), record.getUrl());
        values.put(ReflectHelper.decodeString(""), record.isReplaceMacros() ? 1 : 0);
        values.put(ReflectHelper.decodeString(""), record.getAttempts());
        values.put(ReflectHelper.decodeString(""), record.getCodeHistory());
        values.put(ReflectHelper.decodeString(""), record.getMessageHistory());
        values.put(ReflectHelper.decodeString(""), record.getPriority());
        values.put(ReflectHelper.decodeString(""), record.getCategory());
        String whereClause = ReflectHelper.decodeString("");
        String[] whereArgs = new String[]{record.getRecordId()};
        EventDatabase.update(context, ReflectHelper.decodeString(""), values, whereClause, whereArgs);
    }
}
