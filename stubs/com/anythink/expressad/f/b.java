// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.f;

public class b {
    public static void a() {
    }
    public static <T> T b() {
        return null;
    }
}
