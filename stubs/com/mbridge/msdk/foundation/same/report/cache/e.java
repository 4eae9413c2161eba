// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.cache;

public class e {
    public boolean a(java.lang.String a0) {
        return false;
    }
    public void a(java.lang.String a0, java.lang.Integer a1) {
    }
    public void a(java.lang.String a0, java.lang.String a1) {
    }
    public <T> T b(java.lang.String a0) {
        return null;
    }
}
