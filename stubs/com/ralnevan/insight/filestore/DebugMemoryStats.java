// Stand-in for the crash SDK's memory figures read from Debug.MemoryInfo.
package com.ralnevan.insight.filestore;

import android.os.Debug;

public final class DebugMemoryStats {
    private DebugMemoryStats() {
    }

    public static int getTotalPrivateClean(Debug.MemoryInfo info) {
        return info.getTotalPrivateClean();
    }

    public static int getTotalSharedClean(Debug.MemoryInfo info) {
        return info.getTotalSharedClean();
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo info) {
        return info.getTotalSwappablePss();
    }
}
