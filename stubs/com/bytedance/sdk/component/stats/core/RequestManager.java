// Stand-in for the Pangle SDK's request manager (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.stats.core;

import android.content.Context;
import java.util.List;
import com.bytedance.sdk.component.stats.core.model.entry.CacheEntry;

public class RequestManager {
    public static void init(RequestConfig p0, Context p1) {
    }

    public static boolean needsInit() {
        return false;
    }

    public static void enqueue(CacheEntry p0) {
    }

    public static void report(String p0, boolean p1) {
    }

    public static void reportList(String accessKey, List<String> urls, boolean flag, int versionCode, String trace) {
    }

    public static void flush() {
    }

    public static void persist() {
    }

    public static void release() {
    }
}
