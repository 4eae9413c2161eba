// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class RuntimeConfig {
    public static <T> T getExpireInterval(java.lang.String a0) {
        return null;
    }
    public static <T> T getSettingsTime(long a0, java.lang.String a1) {
        return null;
    }
    public static void reset() {
    }
}
