// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class SessionUtils {
    public static <T> T getSessionFile(long a0) {
        return null;
    }
    public static <T> T getSessionMap(long a0, java.lang.String a1) {
        return null;
    }
    public static void recordEvent(java.lang.String a0, java.lang.String a1) {
    }
    public static void saveSession(java.lang.String a0, java.lang.String a1) {
    }
    public static class SessionInfo {
        public static java.lang.String dirName;
    }
}
