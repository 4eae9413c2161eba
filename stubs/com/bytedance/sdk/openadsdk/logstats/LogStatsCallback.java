// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.logstats;

import com.bytedance.sdk.openadsdk.stats.LogStats;

public class LogStatsCallback {
    public LogStats getLogStats() {
        return null;
    }
}
