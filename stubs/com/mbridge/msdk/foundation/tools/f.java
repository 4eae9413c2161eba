// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class f {
    public static <T> T b() {
        return null;
    }
    public static <T> T c() {
        return null;
    }
}
