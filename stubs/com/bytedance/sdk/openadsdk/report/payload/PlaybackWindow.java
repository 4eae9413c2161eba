// Stand-in for the Pangle SDK's playback window (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class PlaybackWindow {
    public void setEndMs(long p0) {
    }

    public void setStartMs(Object p0) {
    }

    public void setPageIndex(Object p0) {
    }

    public void setPageSize(Object p0) {
    }
}
