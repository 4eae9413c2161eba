// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.h;

public class v {
    public static boolean a(com.anythink.expressad.foundation.d.d campaign) {
        return false;
    }

    public static boolean a(android.content.Context context, String packageName) {
        return false;
    }

    public static int b(android.content.Context context, String packageName) {
        return 0;
    }
}
