// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.cache;

public class BaseCacheDatabase {
    public BaseCacheDatabase(android.content.Context a0) {
    }
    public BaseCacheDatabase() {
    }
    public java.lang.String getDatabaseName() {
        return null;
    }
    public int getVersion() {
        return 0;
    }
    public void onCreate(android.database.sqlite.SQLiteDatabase a0) {
    }
    public void onOpen() {
    }
    public void onUpgrade(android.database.sqlite.SQLiteDatabase a0) {
    }
}
