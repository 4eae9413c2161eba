// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.filestore;

public class DebugMemoryStats {
    public static <T> T getTotalPrivateClean(android.os.Debug.MemoryInfo a0) {
        return null;
    }
    public static <T> T getTotalSharedClean(android.os.Debug.MemoryInfo a0) {
        return null;
    }
    public static <T> T getTotalSwappablePss(android.os.Debug.MemoryInfo a0) {
        return null;
    }
}
