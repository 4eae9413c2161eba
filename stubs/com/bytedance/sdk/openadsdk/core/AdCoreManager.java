// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AdCoreManager {
    public static AdCoreManager getInstance(Context p0) {
        return null;
    }

    public AdCoreManager.DbHelper getDbHelper() {
        return null;
    }

    public static class DbHelper {
        public void insert(String p0, Object p1, ContentValues p2) {
        }

        public Object update(String p0, ContentValues p1, String p2, String[] p3) {
            return null;
        }

        public int delete(String p0, String p1, String[] p2) {
            return 0;
        }

        public Cursor query(String p0, String[] p1, String p2, String[] p3, String p4, String p5, String p6) {
            return null;
        }

        public Object query(String p0, String[] p1, String p2, String[] p3, Object p4, Object p5, String p6) {
            return null;
        }

        public void execSql(String p0) {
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
}
