// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.macro;

public class b_2 {
    public static void a(int a0, com.anythink.core.common.cache2.o a1, com.anythink.basead.support.j a2) {
    }
    public static boolean a(int a0, com.anythink.core.common.cache2.q a1) {
        return false;
    }
}
