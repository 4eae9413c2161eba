// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class af {
    public static void a(java.lang.String a0, java.lang.String a1) {
    }
    public static void b(java.lang.String a0, java.lang.String a1) {
    }
    public static void b(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void b(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void c(java.lang.String a0, java.lang.String a1) {
    }
}
