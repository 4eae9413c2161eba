// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s;

public class f {
    public static <T> T h() {
        return null;
    }
    public static <T> T l() {
        return null;
    }
    public static <T> T r(android.content.Context a0) {
        return null;
    }
}
