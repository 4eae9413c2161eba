// Stand-in for the Pangle SDK's core manager: hands out its database helper (no database: nothing opened).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class AdCoreManager {
    private static final AdCoreManager INSTANCE = new AdCoreManager();
    private final DbHelper dbHelper = new DbHelper();

    public static AdCoreManager getInstance(Context context) {
        return INSTANCE;
    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }
}
