// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.d;

public class d {
    private static final d INSTANCE = new d();
    public static com.mbridge.msdk.foundation.same.report.d.d a() {
        return INSTANCE;
    }
    public <T> T a(com.mbridge.msdk.foundation.same.report.d.c a0) {
        return null;
    }
    public <T> T a(int a0, int a1, java.lang.String a2, boolean a3, int a4) {
        return null;
    }
    public <T> T a(java.lang.Object a0, com.mbridge.msdk.foundation.same.report.d.c a1, java.lang.Object a2) {
        return null;
    }
    public <T> T a(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public <T> T a(java.lang.String a0, com.mbridge.msdk.foundation.same.report.d.c a1, java.lang.Object a2) {
        return null;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T a(org.json.JSONObject a0) {
        return null;
    }
    public java.util.Map b() {
        return null;
    }
    public <T> T b(java.lang.String a0) {
        return null;
    }
}
