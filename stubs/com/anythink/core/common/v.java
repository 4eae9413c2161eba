// Stand-in for the ad SDK's shared-placement manager (obfuscated internal class, not in this source): no shared placements.
package com.anythink.core.common;

public class v {
    private static final v instance = new v();

    public static v a() {
        return instance;
    }

    public static f_2 a(String placementId, String format) {
        return null;
    }

    public boolean a(com.anythink.core.d.j setting) {
        return false;
    }

    public boolean b() {
        return false;
    }

    public void b(String placementId) {
    }

    public boolean c(String placementId) {
        return false;
    }
}
