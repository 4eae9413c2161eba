// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.util;

public class ab {
    public static void a(com.anythink.core.common.cache2.j trackingInfo, com.anythink.core.d.j setting) {
    }

    public static void a(com.anythink.core.common.g.j trackingInfo, com.anythink.core.common.cache2.br loadRecord) {
    }

    public static void a(String placementId, com.anythink.core.d.j setting, com.anythink.core.common.g.j trackingInfo) {
    }

    public static com.anythink.core.common.g.j a(String requestId, String placementId, com.anythink.core.d.j setting, int trigger, int priorityTier,
            java.util.Map<String, Object> extras, com.anythink.core.common.g.d sourceInfo, int checkerState) {
        return new com.anythink.core.common.g.j();
    }
}
