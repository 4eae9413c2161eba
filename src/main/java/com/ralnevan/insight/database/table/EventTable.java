/*
 * Maps EventRecord objects to rows of id and timestamp. insert skips null or already-stored ids,
 * delegates to the base insert, then runs a follow-up statement built from the table name and the
 * literal 500.
 */
package com.ralnevan.insight.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.filestore.DebugLogUtils;

import java.util.HashMap;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

public class EventTable extends BaseTable<EventRecord> {
    public EventTable() {
        super(ReflectHelper.decodeString(""));
    }

    @Override
    public ContentValues toValues(EventRecord eventRecord) {
        ContentValues values = new ContentValues();
        values.put(ReflectHelper.decodeString(""), eventRecord.id);
        // Long.valueOf yields a Long, so put stores the timestamp as an integer value.
        values.put(ReflectHelper.decodeString(""), Long.valueOf(eventRecord.timestamp));
        return values;
    }

    @Override
    public HashMap<String, String> columns() {
        HashMap<String, String> columns = new HashMap<>();
        // Each putDecoded result is passed as the third argument of the enclosing call, and the
        // outermost result becomes the key of the final put.
        columns.put(CommonUtils.putDecoded("", columns, CommonUtils.putDecoded("", columns,
                CommonUtils.putDecoded("", columns,
                        ReflectHelper.decodeString(""), ""), ""), ""), ReflectHelper.decodeString(""));
        return columns;
    }


    @Override
    public void insert(SQLiteDatabase db, EventRecord data) {
        // hasRow returns false for a null database or an empty id, so those cases reach the base
        // insert, which drops the null database itself.
        if (data == null || hasRow(db, data.id)) {
            return;
        }
        super.insert(db, data);
        // This statement runs even when the base insert failed, because super.insert swallows its
        // own errors.
        try {
            String sql = ReflectHelper.decodeString("") + tableName +
                    ReflectHelper.decodeString("") + ReflectHelper.decodeString("") +
                     ReflectHelper.decodeString("") + ReflectHelper.decodeString("") +
                    ReflectHelper.decodeString("") + tableName + ReflectHelper.decodeString("")
                    + ReflectHelper.decodeString("") + ReflectHelper.decodeString("") + "500" + ReflectHelper.decodeString("");
            db.execSQL(sql);
         } catch (Exception e) {
           DebugLogUtils.debugThrowable(e);
        }
    }

    public boolean hasRow(SQLiteDatabase db, String id) {
        if (db == null || TextUtils.isEmpty(id)) {
            return false;
        }
        int count = 0;
        try {
            // A failed query leaves count at 0, so the row reads as absent and insert goes ahead.
            Cursor c = db.query(tableName, null, ReflectHelper.decodeString(""),
                    new String[]{id}, null, null, null);
            count = c.getCount();
            c.close();
        } catch (Throwable e) {
            DebugLogUtils.debugThrowable(e);
        }
        return count > 0;
    }
}
