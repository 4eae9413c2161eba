// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report.payload;

public class ProgressReport {
    public void setEndMs(long p0) {
    }

    public void setStartMs(Object p0) {
    }

    public void setPauseCount(Object p0) {
    }

    public void setPauseDuration(Object p0) {
    }
}
