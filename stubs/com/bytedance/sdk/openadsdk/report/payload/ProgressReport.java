// Stand-in for the Pangle SDK's progress report (stats reporting class): members its callers use, no logic.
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
