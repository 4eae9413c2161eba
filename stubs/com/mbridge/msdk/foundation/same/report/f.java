// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class f {
    private static final f INSTANCE = new f();
    public static com.mbridge.msdk.foundation.same.report.f a() {
        return INSTANCE;
    }
    public <T> T a(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, int a5) {
        return null;
    }
}
