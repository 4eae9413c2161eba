// Stand-in for the crash SDK's server-side switches: crash reporting on, native and ANR parts off, no session
// configuration from a server.
package com.ralnevan.insight.runtime;

import org.json.JSONArray;

public final class CrashController {
    private static JSONArray cachedCrashData;

    private CrashController() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isNativeEnabled() {
        return false;
    }

    public static boolean isAnrEnabled() {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean hasSessions() {
        return false;
    }

    public static boolean isSessionActive(Object key) {
        return false;
    }

    public static boolean isSessionMatch(Object key, String logType) {
        return false;
    }

    public static int getState() {
        return 0;
    }

    public static int getState(String[] keys) {
        return 0;
    }

    public static int getStatus() {
        return 0;
    }

    public static String getAppVersion() {
        return "";
    }

    public static JSONArray getStackFilters() {
        return null;
    }

    public static void applyConfig(JSONArray config, boolean fromServer) {
    }

    public static void setCachedCrashData(JSONArray data, boolean save) {
        cachedCrashData = data;
    }
}
