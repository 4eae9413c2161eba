// Stand-in for the Pangle SDK's log-stats supplier (builds one stats record when the SDK asks).
package com.bytedance.sdk.openadsdk.stats;

public interface LogStatsCallback {
    LogStats getLogStats() throws Exception;
}
