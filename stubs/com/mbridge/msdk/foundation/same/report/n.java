// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class n {
    public static void a(java.util.List a0) {
    }
    public static void b(java.util.List a0) {
    }
    public static void c(java.util.List a0) {
    }
    public static void d(java.util.List a0) {
    }
    public static void e(java.util.List a0) {
    }
    public static void f(java.util.List a0) {
    }
}
