// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.callback2;

public class e {
    public void a(java.lang.String a0, java.lang.String a1) {
    }
}
