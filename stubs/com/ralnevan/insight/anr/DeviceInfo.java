// Stand-in for the crash SDK's foreground check: hands on to its memory info collector.
package com.ralnevan.insight.anr;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.filestore.MemoryInfoCollector;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isForeground() {
        return MemoryInfoCollector.isAppForeground(AppHolder.getContext());
    }
}
