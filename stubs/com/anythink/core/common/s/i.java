// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s;

public class i {
    public static double a(com.anythink.core.common.g.bm a0) {
        return 0;
    }
    public static String a(int a0) {
        return null;
    }
    public static boolean b() {
        return false;
    }
}
