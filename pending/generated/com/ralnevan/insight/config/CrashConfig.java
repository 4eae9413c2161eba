// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.config;

public class CrashConfig {
    public static <T> T getLogFileCount() {
        return null;
    }
}
