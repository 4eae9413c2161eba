// Stand-in for the crash SDK's crash counters and runtime settings: no earlier crash, default timeout.
package com.ralnevan.insight.runtime.crash;

import org.json.JSONObject;

public final class CrashConfig {
    private static final CrashConfig instance = new CrashConfig();

    public static CrashConfig getInstance() {
        return instance;
    }

    public static int getCount() {
        return 0;
    }

    public static long getLastTime() {
        return 0L;
    }

    public long getTimeout() {
        return 5000L;
    }

    public JSONObject getConfigJson() {
        return new JSONObject();
    }

    public boolean isForeground() {
        return false;
    }
}
