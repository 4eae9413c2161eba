// Stand-in for the ad SDK's ad cache (obfuscated internal class, not in this source): holds no ads.
package com.anythink.core.common;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public com.anythink.core.common.g.c a(android.content.Context context, String placementId) {
        return null;
    }

    public java.util.List<com.anythink.core.common.g.c> a(android.content.Context context, String placementId, boolean readyCheck, boolean showCheck, boolean all, java.util.Map<String, Object> extras) {
        return null;
    }

    public com.anythink.core.common.g.c a(android.content.Context context, String placementId, boolean readyCheck, boolean showCheck, com.anythink.core.common.g.w options) {
        return null;
    }

    public void b(String placementId) {
    }
}
