// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class CrashController {
    public static void applyConfig(org.json.JSONArray a0, boolean a1) {
    }
    public static <T> T getAppVersion() {
        return null;
    }
    public static <T> T getStackFilters() {
        return null;
    }
    public static <T> T getState() {
        return null;
    }
    public static <T> T getState(java.lang.String[] a0) {
        return null;
    }
    public static <T> T getStatus() {
        return null;
    }
    public static boolean hasSessions() {
        return false;
    }
    public static <T> T isAnrEnabled() {
        return null;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isNativeEnabled() {
        return false;
    }
    public static boolean isReady() {
        return false;
    }
    public static boolean isSessionActive(java.lang.Object a0) {
        return false;
    }
    public static boolean isSessionMatch(java.lang.Object a0, java.lang.String a1) {
        return false;
    }
    public static void setCachedCrashData(java.lang.Object a0, boolean a1) {
    }
    public static void setCachedCrashData(org.json.JSONArray a0, boolean a1) {
    }
}
