// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.h;

public class y {
    public static boolean a(java.lang.String a0) {
        return false;
    }
}
