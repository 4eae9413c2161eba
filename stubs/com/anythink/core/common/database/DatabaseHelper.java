// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.database;

public class DatabaseHelper {
    public DatabaseHelper(android.content.Context a0) {
    }
    public DatabaseHelper() {
    }
    public java.lang.String getDbName() {
        return null;
    }
    public int getVersion() {
        return 0;
    }
    public void onCreate(android.database.sqlite.SQLiteDatabase a0) {
    }
    public void onDowngrade(android.database.sqlite.SQLiteDatabase a0) {
    }
    public void onUpgrade(android.database.sqlite.SQLiteDatabase a0, int a1, int a2) {
    }
}
