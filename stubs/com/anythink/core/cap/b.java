// Stand-in for the ad SDK's load cap check (obfuscated internal class, not in this source): nothing is capped.
package com.anythink.core.cap;

public class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public boolean a(android.content.Context context, String placementId, com.anythink.core.d.j setting) {
        return false;
    }
}
