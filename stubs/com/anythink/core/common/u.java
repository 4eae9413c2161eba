// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class u {
    private static final u instance = new u();

    public static u a(android.content.Context context) {
        return instance;
    }

    public com.anythink.core.common.cache2.bh a(String placementId, String requestId) {
        return null;
    }
}
