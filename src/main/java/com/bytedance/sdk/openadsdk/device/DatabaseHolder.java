/*
 * Describes the log framework's storage (name, path, description, authority) and gives it the
 * app's SQLite database; key and password are both null. The database is taken from
 * AdCoreManager's helper on first use and reused afterwards.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.log.core.db.ServiceInfo2;
import com.bytedance.sdk.openadsdk.core.AdCoreManager;

import strings.StringDecoder;

public class DatabaseHolder implements ServiceInfo2 {
    public final static DatabaseHolder instance = new DatabaseHolder();
    /**
     * Marked volatile so that the unlocked first check in getDatabase sees a fully assigned
     * reference made by another thread.
     */
    private volatile SQLiteDatabase database;

    @Override
    public String getName() {
        return StringDecoder.decodeString("");
    }

    @Override
    public String getPath() {
        return StringDecoder.decodeString("");
    }

    @Override
    public String getDescription() {
        return StringDecoder.decodeString("");
    }

    @Override
    public String getAuthority() {
        return StringDecoder.decodeString("");
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Double-checked locking means only the first caller takes the lock; if the helper returns
        // null, the lookup is tried again on the next call.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    AdCoreManager manager = AdCoreManager.getInstance(context);
                    database = manager.getDbHelper().getDatabase();
                }
            }
        }
        return database;
    }
}
