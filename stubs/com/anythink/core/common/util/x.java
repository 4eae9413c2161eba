// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class x {
    public static void a(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static <T> T b(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        return null;
    }
}
