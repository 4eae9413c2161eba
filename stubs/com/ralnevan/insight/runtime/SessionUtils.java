// Stand-in for the crash SDK's session store: no other sessions are recorded.
package com.ralnevan.insight.runtime;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public final class SessionUtils {
    private SessionUtils() {
    }

    public static final class SessionInfo {
        public String dirName;
    }

    public static Map<String, SessionInfo> getSessionMap(long time, String kind) {
        return Collections.emptyMap();
    }

    public static File getSessionFile(long time) {
        return null;
    }

    public static void recordEvent(String event, String value) {
    }

    public static void saveSession(String key, String value) {
    }
}
