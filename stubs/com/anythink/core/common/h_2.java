// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class h_2 {
    public static void a() {
    }

    public static String a(com.anythink.core.d.j setting) {
        return null;
    }

    public static String a(com.anythink.core.d.j setting, boolean hasCollectedSources) {
        return null;
    }

    public static String b(com.anythink.core.d.j setting) {
        return null;
    }

    public static String g() {
        return null;
    }
}
