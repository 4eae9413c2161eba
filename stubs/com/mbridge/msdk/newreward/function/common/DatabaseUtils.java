// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.common;

public class DatabaseUtils {
    public static void beginTransaction(android.database.sqlite.SQLiteDatabase a0) {
    }
    public static void closeCursor(android.database.Cursor a0) {
    }
    public static void endTransaction(android.database.sqlite.SQLiteDatabase a0) {
    }
    public static boolean isDatabaseAvailable(android.database.sqlite.SQLiteDatabase a0) {
        return false;
    }
    public static void setTransactionSuccessful(android.database.sqlite.SQLiteDatabase a0) {
    }
}
