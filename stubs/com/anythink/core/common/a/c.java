// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.a;

public class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public String a(android.content.Context context, String placementId, String requestId, com.anythink.core.common.g.bm source, com.anythink.core.d.j setting, java.util.Map<String, Object> extras) {
        return null;
    }
}
