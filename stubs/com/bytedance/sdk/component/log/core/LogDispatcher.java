// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core;

import com.bytedance.sdk.component.log.core.model.entry.LogCacheEntry;

public class LogDispatcher {
    public static boolean isUninitialized() {
        return false;
    }

    public static void addEntry(LogCacheEntry p0) {
    }
}
