// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.r;

public class d {
    private static final d instance = new d();

    public static d a() {
        return instance;
    }

    public void a(com.anythink.core.common.cache2.n commandRequest, boolean matched) {
    }
}
