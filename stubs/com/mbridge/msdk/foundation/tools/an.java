// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class an {
    public static <T> T a(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T a(android.content.Context a0, java.lang.String a1, long a2) {
        return null;
    }
    public static void b(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void b(android.content.Context a0, java.lang.String a1, long a2) {
    }
}
