// Stand-in for the ad SDK's af (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.tools;

public class af {
    public static Object a(String a0, String a1) { return null; }
    public static void b(Object... a0) { }
}
