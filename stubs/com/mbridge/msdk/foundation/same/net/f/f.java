// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.f;

public class f {
    public static void a(com.mbridge.msdk.foundation.same.net.callback2.e a0) {
    }
    public static void a(com.mbridge.msdk.foundation.same.net.callback2.e a0, android.content.Context a1) {
    }
    public static void a(com.mbridge.msdk.foundation.same.net.f.e a0) {
    }
    public static void a(com.mbridge.msdk.foundation.same.net.f.e a0, android.content.Context a1) {
    }
    public static void c(com.mbridge.msdk.foundation.same.net.callback2.e a0) {
    }
    public static void d(com.mbridge.msdk.foundation.same.net.callback2.e a0) {
    }
    public static void e(com.mbridge.msdk.foundation.same.net.callback2.e a0) {
    }
    public static void e(com.mbridge.msdk.foundation.same.net.f.e a0) {
    }
}
