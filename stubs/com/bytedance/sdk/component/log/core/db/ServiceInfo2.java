// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
