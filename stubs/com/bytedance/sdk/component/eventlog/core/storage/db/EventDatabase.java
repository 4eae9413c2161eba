// Stand-in for the Pangle SDK's event database (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.storage.db;

import android.content.Context;
import android.database.Cursor;
import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import java.util.List;

public class EventDatabase {
    public static void saveAll(Context p0, String p1, List<CacheEntry> p2) {
    }

    public static void execute(Context p0, String p1, String p2, String[] p3) {
    }

    public static Cursor query(Context p0, String p1, String[] p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return null;
    }

    public static Cursor query(Context p0, String p1, String[] p2, String p3, String[] p4, Object p5, Object p6, String p7) {
        return null;
    }

    public static void execSql(Context p0, String p1) {
    }

    public static Cursor query(Context p0, String p1, String[] p2, Object p3, Object p4, Object p5, Object p6, String p7) {
        return null;
    }

    public static void execWithArgs(Context p0, String p1, String p2, String[] p3) {
    }
}
