// Stand-in for the Pangle SDK's stats log uploader (report class): uploads nothing.
package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import org.json.JSONObject;

public class LogStatsManager {
    private static final LogStatsManager INSTANCE = new LogStatsManager();

    public static LogStatsManager getInstance() {
        return INSTANCE;
    }

    public static void reportLogStats(String key, boolean flag, LogStatsCallback callback) {
    }

    public void uploadString(String key, String value) {
    }

    public void uploadJson(String key, JSONObject json) {
    }
}
