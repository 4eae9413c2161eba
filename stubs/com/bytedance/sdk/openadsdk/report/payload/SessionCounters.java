// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report.payload;

public class SessionCounters {
    public void setAttemptCount(int p0) {
    }

    public void setEndMs(Object p0) {
    }
}
