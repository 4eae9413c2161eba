// Stand-in for the Pangle SDK's log stats callback (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.logstats;

import com.bytedance.sdk.openadsdk.stats.LogStats;

public class LogStatsCallback {
    public LogStats getLogStats() {
        return null;
    }
}
