// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.r;

public class b {
    public static com.anythink.core.common.r.b a() {
        return null;
    }
    public void a(com.anythink.core.common.cache2.n a0, com.anythink.core.common.g.j a1) {
    }
}
