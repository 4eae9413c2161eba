// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.attribute;

public class DiagnosticLog {
    public static boolean debug;
    public static void log(java.lang.String a0) {
    }
}
