// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
