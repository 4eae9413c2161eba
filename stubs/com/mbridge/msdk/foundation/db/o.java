// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class o {
    public static int a() {
        return 0;
    }
    public static <T> T a(java.lang.String a0) {
        return null;
    }
}
