// Stand-in for the ad SDK's SdkLog (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.tools;

public class SdkLog {
    public static void d(String a0, String a1) { }
    public static void debug(String a0, String a1) { }
    public static void e(String a0, String a1) { }
    public static void error(Object... a0) { }
    public static void errorMessage(String a0, String a1) { }
    public static void log(String a0, String a1) { }
    public static void logError(String a0, String a1) { }
    public static Object logError(String a0, String a1, Exception a2) { return null; }
    public static void w(String a0, String a1) { }
}
