// Stand-in for the Pangle SDK's stats log reporter (log class): reports nothing.
package com.bytedance.sdk.openadsdk.log;

public class LogStatsManager {
    private static final LogStatsManager INSTANCE = new LogStatsManager();

    public static LogStatsManager getInstance() {
        return INSTANCE;
    }

    public static void report(String key, Object value) {
    }
}
