// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public com.anythink.core.common.g.u a(String placementId) {
        return null;
    }

    public void a(String placementId, com.anythink.core.common.g.u requestInfo) {
    }

    public String c(String placementId) {
        return null;
    }
}
