// Stand-in for the Pangle SDK's stats uploader (stats reporting interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats.upload;

import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;

public interface StatsUploader {
    void report(LogStatsCallback p0);

    void reportStats(LogStatsCallback p0, boolean p1);
}
