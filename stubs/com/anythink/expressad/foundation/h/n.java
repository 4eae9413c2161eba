// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.h;

public class n {
    public static <T> T a(android.app.Application a0, int a1) {
        return null;
    }
    public static <T> T b() {
        return null;
    }
    public static <T> T k() {
        return null;
    }
}
