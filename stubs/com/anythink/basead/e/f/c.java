// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.e.f;

public class c {
    public static c a() {
        return new c();
    }

    public static String a(String placementId, String unitId) {
        return null;
    }

    public String[] a(android.content.Context context, String key) {
        return null;
    }

    public void a(android.content.Context context, String key, com.anythink.core.common.cache2.az offer, com.anythink.core.common.cache2.q config) {
    }
}
