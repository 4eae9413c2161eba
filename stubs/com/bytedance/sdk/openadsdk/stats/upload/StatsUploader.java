// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.stats.upload;

import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;

public interface StatsUploader {
    void report(LogStatsCallback p0);

    void reportStats(LogStatsCallback p0, boolean p1);
}
