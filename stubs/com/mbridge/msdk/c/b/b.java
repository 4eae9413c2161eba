// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.c.b;

public class b {
    public static <T> T c() {
        return null;
    }
}
