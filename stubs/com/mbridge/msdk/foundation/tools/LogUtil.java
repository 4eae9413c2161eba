// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class LogUtil {
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
}
