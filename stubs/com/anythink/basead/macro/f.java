// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.macro;

public class f {
    public static f a() {
        return new f();
    }

    public void a(String placementId, com.anythink.core.common.cache2.az offer, com.anythink.core.common.cache2.p placementInfo, com.anythink.basead.preload.c.b callback) {
    }
}
