// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.filestore;

public class ActivityMemoryStats {
    public static <T> T getTotalMemory(android.app.ActivityManager.MemoryInfo a0) {
        return null;
    }
}
