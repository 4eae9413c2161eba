// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.e.f;

public class a {
    public static void a(com.anythink.core.common.cache2.p placementInfo, com.anythink.core.common.cache2.az offer) {
    }
}
