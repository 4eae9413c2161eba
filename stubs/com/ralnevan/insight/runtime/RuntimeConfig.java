// Stand-in for the crash SDK's cached settings times: none are kept.
package com.ralnevan.insight.runtime;

public final class RuntimeConfig {
    private RuntimeConfig() {
    }

    public static long getExpireInterval(String key) {
        return 0;
    }

    public static String getSettingsTime(long time, String session) {
        return null;
    }

    public static void reset() {
    }
}
