/*
 * Opens the tracker database at schema version 1 and creates the table named at construction. On
 * any version change, up or down, it drops and recreates that table, using SQL templates held on
 * TrackerEvent with the table name filled in by String.format. Errors from the SQL are swallowed.
 */
package com.mbridge.msdk.tracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.strings.ReflectHelper;

final class TrackerDatabaseHelper extends SQLiteOpenHelper {

    private final String tableName;

    public TrackerDatabaseHelper(Context context, String dbName, String tableName) {
        // The version is fixed at 1 with the default cursor factory; raising it makes onUpgrade
        // run, which discards every stored row.
        super(context, dbName, null, 1);
        this.tableName = tableName;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (TrackerUtils.isNull(db)) {
            return;
        }
        try {
            // The template receives tableName as its only format argument.
            String sql = String.format(TrackerEvent.createTableSql, tableName);
            db.execSQL(sql);
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (TrackerUtils.isNull(db)) {
            return;
        }
        // The drop runs before the create, so the table is rebuilt empty and no rows are carried
        // over; if the drop throws, the create is skipped as well.
        try {
            String dropSql = String.format(TrackerEvent.dropTableSql, tableName);
            db.execSQL(dropSql);
            String createSql = String.format(TrackerEvent.createTableSql, tableName);
            db.execSQL(createSql);
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (TrackerUtils.isNull(db)) {
            return;
        }
        // Performs the same rebuild as onDowngrade, so a version change in either direction
        // empties the table.
        try {
            String dropSql = String.format(TrackerEvent.dropTableSql, tableName);
            db.execSQL(dropSql);
            String createSql = String.format(TrackerEvent.createTableSql, tableName);
            db.execSQL(createSql);
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }
}
