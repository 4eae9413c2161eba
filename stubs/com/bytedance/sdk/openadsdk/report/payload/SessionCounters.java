// Stand-in for the Pangle SDK's session counters (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class SessionCounters {
    public void setAttemptCount(int p0) {
    }

    public void setEndMs(Object p0) {
    }

    public void setStartMs(long p0) {
    }
}
