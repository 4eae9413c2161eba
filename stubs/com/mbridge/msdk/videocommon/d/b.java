// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.d;

public class b {
    private static final b INSTANCE = new b();
    public static com.mbridge.msdk.videocommon.d.b a() {
        return INSTANCE;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1, boolean a2) {
        return null;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1, java.lang.String a2, com.mbridge.msdk.videocommon.c.c a3) {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public <T> T c(java.lang.String a0) {
        return null;
    }
}
