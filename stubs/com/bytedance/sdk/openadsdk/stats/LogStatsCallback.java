// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.stats;

public class LogStatsCallback {
    public LogStats getLogStats() {
        return null;
    }

    public LogStatsCallback.SetType setType(String p0) {
        return null;
    }

    public static class SetType {
    }
}
