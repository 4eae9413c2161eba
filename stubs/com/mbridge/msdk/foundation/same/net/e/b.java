// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.e;

public class b {
    public static void a(com.mbridge.msdk.foundation.same.net.f.e a0, java.lang.String a1, java.lang.String a2) {
    }
}
