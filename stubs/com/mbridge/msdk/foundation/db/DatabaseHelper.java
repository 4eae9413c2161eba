// Stand-in for the ad SDK's database helper (types from the callers).
package com.mbridge.msdk.foundation.db;

import android.content.Context;

public class DatabaseHelper {
    public static DatabaseHelper getInstance(Context context) {
        return null;
    }
}
