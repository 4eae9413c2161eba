// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class h {
    public h(android.content.Context a0) {
    }
    public h() {
    }
    public <T> T a(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4) {
        return null;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
        return null;
    }
}
