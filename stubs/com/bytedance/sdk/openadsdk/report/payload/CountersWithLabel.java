// Stand-in for the Pangle SDK's counters with label (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class CountersWithLabel {
    public void setElapsedMs(long p0) {
    }

    public void setLastSeenMs(long p0) {
    }

    public void setLabel(String p0) {
    }

    public void setCount(int p0) {
    }
}
