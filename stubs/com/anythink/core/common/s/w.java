// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s;

public class w {
    public static com.anythink.core.common.cache2.bg a(com.anythink.core.d.j setting, com.anythink.core.common.g.j trackingInfo) {
        return null;
    }

    public static java.util.List<com.anythink.core.common.g.bm> a(com.anythink.core.common.cache2.bg loadPlan, java.util.List<com.anythink.core.common.g.bm> sources) {
        return null;
    }

    public static void b(com.anythink.core.common.cache2.bg loadPlan, java.util.List<com.anythink.core.common.g.bm> collected) {
    }
}
