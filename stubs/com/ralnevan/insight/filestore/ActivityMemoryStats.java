// Stand-in for the crash SDK's system memory figure read from ActivityManager.MemoryInfo.
package com.ralnevan.insight.filestore;

import android.app.ActivityManager;

public final class ActivityMemoryStats {
    private ActivityMemoryStats() {
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo info) {
        return info.totalMem;
    }
}
