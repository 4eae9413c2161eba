// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class AdCacheChecker {
    public static boolean isPackageInstalled(android.content.Context a0, java.lang.String a1) {
        return false;
    }
}
