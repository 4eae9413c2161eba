// Stand-in for the Pangle SDK's event database (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.event.core.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class EventDatabase {
    public static Cursor query(Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, Object p7) {
        return null;
    }

    public static Cursor query(Context p0, String p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return null;
    }

    public static void insert(Context p0, String p1, ContentValues p2) {
    }

    public static void delete(Context p0, String p1, String p2, String[] p3) {
    }

    public static void update(Context p0, String p1, ContentValues p2, String p3, String[] p4) {
    }
}
