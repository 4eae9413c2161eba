// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.config;

public class b_2 {
    public static void a() {
    }
    public static <T> T a(java.lang.String a0) {
        return null;
    }
    public static <T> T b() {
        return null;
    }
    public static <T> T c(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.String b(java.lang.String a0) {
        return null;
    }
}
