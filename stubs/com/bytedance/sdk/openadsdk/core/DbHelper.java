// Stand-in for the Pangle SDK's database helper behind AdCoreManager.getDbHelper(): no database, nothing stored.
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DbHelper {
    public void insert(String table, String nullColumnHack, ContentValues values) {
    }

    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        return 0;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return null;
    }

    public void execSql(String sql) {
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
