// Stand-in for the Pangle SDK's stats log uploader (report class): uploads nothing.
package com.bytedance.sdk.openadsdk.report;

import org.json.JSONObject;

public class LogStatsManager {
    private static final LogStatsManager INSTANCE = new LogStatsManager();

    public static LogStatsManager getInstance() {
        return INSTANCE;
    }

    public void uploadString(String key, String value) {
    }

    public void uploadJson(String key, JSONObject json) {
    }
}
