// Stand-in for the ad SDK's show-cap check (obfuscated internal class, not in this source): nothing is capped.
package com.anythink.core.a;

public class a {
    private static final a instance = new a();

    public static a a(android.content.Context context) {
        return instance;
    }

    public boolean a(com.anythink.core.d.j setting, String placementId) {
        return false;
    }
}
