// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class SdkLog {
    public static void d(java.lang.String a0, java.lang.String a1) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void e(java.lang.String a0, java.lang.String a1) {
    }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void error(java.lang.String a0, java.lang.Exception a1) {
    }
    public static void error(java.lang.String a0, java.lang.String a1) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, org.json.JSONException a2) {
    }
    public static void errorMessage(java.lang.String a0, java.lang.String a1) {
    }
    public static void i(java.lang.String a0, java.lang.String a1) {
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1, org.json.JSONException a2) {
    }
    public static void logInfo(java.lang.String a0, java.lang.String a1) {
    }
    public static void w(java.lang.String a0, java.lang.String a1) {
    }
}
