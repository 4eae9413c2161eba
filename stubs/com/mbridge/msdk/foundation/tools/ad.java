// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ad {
    public static void a() {
    }
    public static void a(byte[] a0, java.io.File a1) {
    }
    public static void a(java.lang.String a0) {
    }
    public static <T> T b(java.io.File a0) {
        return null;
    }
}
