/*
 * Initializes the stats manager and registers a callback under a fixed key with flag false. Each
 * time the manager asks, the callback builds a fresh StatsReport from the captured bounds' JSON.
 */
package com.bytedance.sdk.openadsdk.logstats;

import com.bytedance.sdk.component.monitor.BoundsHandler;
import com.bytedance.sdk.component.geometry.Bounds;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;

import app.strings.ReflectHelper;

public class LogStatsInitializer implements BoundsHandler {
    @Override // com.bytedance.sdk.component.monitor.BoundsHandler
    public void handle(final Bounds bounds) {
        LogStatsManager.init();
        LogStatsManager.register(ReflectHelper.decodeString(""), false, new LogStatsCallback() {
            @Override // com.bytedance.sdk.openadsdk.stats.LogStatsCallback
            public LogStats getLogStats() throws Exception {
                // No report is produced when the setting is off, bounds is null, or its JSON is
                // null; toJson is called again below for the value.
                if (!AppContextHolder.getSettings().isLogStatsEnabled() || bounds == null || bounds.toJson() == null) {
                    return null;
                }
                return StatsReport.create().setSessionId(ReflectHelper.decodeString("")).setStatsJson(bounds.toJson().toString());
            }
        });
    }
}
