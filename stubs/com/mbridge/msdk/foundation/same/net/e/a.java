// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.e;

public class a {
    public static <T> T a(com.mbridge.msdk.foundation.same.net.a.a a0) {
        return null;
    }
}
