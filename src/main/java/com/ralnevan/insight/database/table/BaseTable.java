/*
 * Base class for SQLite table wrappers. A subclass supplies the table name, a map of column names
 * to column types, and the conversion of one record to ContentValues. In return it gets table
 * creation and row insertion built from them. Both operations catch every Throwable and only log
 * it, so callers get no sign of failure.
 */
package com.ralnevan.insight.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.filestore.DebugLogUtils;

import java.util.HashMap;

import app.strings.ReflectHelper;

public abstract class BaseTable<T> {

    public final String primaryKey = ReflectHelper.decodeString("");
    public final String tableName;

    public BaseTable(String tableName) {
        this.tableName = tableName;
    }

    public abstract ContentValues toValues(T t);

    public abstract HashMap<String, String> columns();

    public void createTable(SQLiteDatabase db) {
       try {
           StringBuilder sql = new StringBuilder();
           sql.append(ReflectHelper.decodeString(""))
                   .append(tableName).append(ReflectHelper.decodeString(""));
           HashMap<String, String> ct = columns();
           // If columns() returns null, no statement runs and no table is created.
           if (ct != null) {
               // Columns come out in HashMap iteration order, not insertion order, so nothing
               // should rely on column position.
               for (String k : ct.keySet()) {
                   sql.append(k).append(" ").append(ct.get(k))
                           .append(ReflectHelper.decodeString(""));
               }
               // drop the separator appended after the last column
               sql.delete(sql.length() - 1, sql.length());
               sql.append(ReflectHelper.decodeString(""));
               db.execSQL(sql.toString());
           }
       } catch (Throwable throwable) {
           ErrorLogger.getInstance().error(ReflectHelper.decodeString(""),
                   throwable);
       }
    }


    public void insert(SQLiteDatabase db, T data) {
        // A null database or record is ignored silently. db.insert reports failure by returning
        // -1, which is discarded here.
        if (db == null || data == null) {
            return;
        }
        try {
            db.insert(tableName, null, toValues(data));
        } catch (Throwable t) {
            DebugLogUtils.debugThrowable(t);
        }
    }
}
