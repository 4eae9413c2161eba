// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class NavigationBarCheck {
    public static int getStatusBarHeight(android.content.Context a0) {
        return 0;
    }
    public static boolean isVideoUrlValid(java.lang.String a0) {
        return false;
    }
}
