// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ab {
    public static <T> T g() {
        return null;
    }
    public static <T> T h() {
        return null;
    }
    public static <T> T m(android.content.Context a0) {
        return null;
    }
    public static <T> T x() {
        return null;
    }
    public static <T> T y() {
        return null;
    }
}
