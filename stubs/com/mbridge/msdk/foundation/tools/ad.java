// Stand-in for the ad SDK's ad (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.tools;

public class ad {
    public static Object a(byte[] a0, java.io.File a1) { return null; }
    public static String b(java.io.File a0) { return null; }
}
