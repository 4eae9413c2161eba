// Stand-in for the Pangle SDK's log dispatcher (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;

public class LogDispatcher {
    public static boolean isUninitialized() {
        return false;
    }

    public static void addEntry(CacheEntry p0) {
    }
}
