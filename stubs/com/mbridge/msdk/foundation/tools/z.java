// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class z {
    public static <T> T a(java.lang.String a0) {
        return null;
    }
    public static <T> T b(java.lang.String a0) {
        return null;
    }
}
