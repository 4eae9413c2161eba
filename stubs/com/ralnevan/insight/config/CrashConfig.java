// Stand-in for the crash SDK's log settings: no extra log files.
package com.ralnevan.insight.config;

public final class CrashConfig {
    private CrashConfig() {
    }

    public static int getLogFileCount() {
        return 0;
    }
}
