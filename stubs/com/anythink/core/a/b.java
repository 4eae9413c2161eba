// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.a;

public class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public void b(android.content.Context context, String placementId, com.anythink.core.d.j setting) {
    }
}
