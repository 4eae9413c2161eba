// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.a;

public class b {
    public static <T> T a(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static void a(java.lang.String a0, java.lang.String a1, int a2) {
    }
    public static <T> T b(java.lang.String a0) {
        return null;
    }
    public static void d(java.lang.String a0, java.lang.String a1) {
    }
}
