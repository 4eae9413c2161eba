// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.cache;

public class d {
    private static final d INSTANCE = new d();
    public static com.mbridge.msdk.foundation.same.report.cache.d a() {
        return INSTANCE;
    }
    public <T> T a(int a0, int a1, java.lang.String a2, boolean a3, int a4) {
        return null;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T a(org.json.JSONObject a0) {
        return null;
    }
}
