// Stand-in for the ad SDK's pacing check (obfuscated internal class, not in this source): nothing is paced.
package com.anythink.core.a;

public class c {
    public static void a() {
    }

    public static boolean a(String placementId, com.anythink.core.d.j setting) {
        return false;
    }
}
