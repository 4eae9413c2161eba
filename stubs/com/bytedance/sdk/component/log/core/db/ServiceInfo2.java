// Stand-in for the Pangle SDK's service info 2 (event log interface): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface ServiceInfo2 {
    String getName();

    String getPath();

    String getDescription();

    String getAuthority();

    String getKey();

    String getPassword();

    SQLiteDatabase getDatabase(Context p0);
}
