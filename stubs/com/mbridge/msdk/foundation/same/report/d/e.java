// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.d;

public class e {
    public void a(java.lang.String a0, int a1) {
    }
    public void a(java.lang.String a0, java.lang.String a1) {
    }
    public void a(java.util.Map a0) {
    }
}
