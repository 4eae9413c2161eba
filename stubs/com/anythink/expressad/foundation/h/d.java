// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.h;

public class d {
    public static <T> T a() {
        return null;
    }
    public static boolean b(android.content.Context a0) {
        return false;
    }
}
