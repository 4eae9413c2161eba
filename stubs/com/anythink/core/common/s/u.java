// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s;

public class u {
    public static void a(java.lang.String a0, java.lang.String a1) {
    }
    public static void a(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
}
