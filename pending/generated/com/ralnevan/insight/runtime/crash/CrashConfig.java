// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime.crash;

public class CrashConfig {
    public static <T> T getCount() {
        return null;
    }
    public static com.ralnevan.insight.runtime.crash.CrashConfig getInstance() {
        return null;
    }
    public static <T> T getLastTime() {
        return null;
    }
    public static <T> T getTimestamp() {
        return null;
    }
}
