// Stand-in for the ad SDK's event recorder (obfuscated internal class, not in this source): records nothing.
package com.anythink.core.common.r;

public class c {
    private static final c instance = new c();

    public static c a(android.content.Context context) {
        return instance;
    }

    public void a(int type, com.anythink.core.common.g.j trackingInfo) {
    }
}
