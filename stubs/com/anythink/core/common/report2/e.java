// Stand-in for the AnyThink SDK's error reporter (obfuscated internal class, not in this source): there is no report server, so nothing is sent.
package com.anythink.core.common.report2;

public class e {
    public static void a(com.anythink.core.common.cache2.j adInfo, int step, com.anythink.core.api.AdError error) {
    }

    public static void a(com.anythink.core.common.g.j trackingInfo, com.anythink.core.api.AdError error) {
    }

    public static void a(String placementId, String sharedPlacementId, com.anythink.core.d.j setting, boolean found, boolean ownFound,
            boolean sharedFound, String ownSourceId, String sharedSourceId, String ownSourceInfo) {
    }

    public static void a(String placementId, String sharedPlacementId, String format, String requestId, com.anythink.core.d.j setting,
            boolean success, String type, String result, String sourceId) {
    }

    public static void a(String requestId, String placementId, com.anythink.core.d.j setting, int reason, String sourceId,
            java.util.Map<String, Object> extras) {
    }

    public static void a(String requestId, String placementId, boolean ready, int reason, com.anythink.core.d.j setting, Object ad,
            String sourceId, String sourceInfo, java.util.Map<String, Object> extras, com.anythink.core.common.g.d sourceInfoHolder) {
    }

    public static void a(com.anythink.core.common.g.j trackingInfo, com.anythink.core.d.j setting, String networkFirmId,
            String sourceId, String price, int type) {
    }

    public static void a(com.anythink.core.common.g.j trackingInfo, com.anythink.core.d.j setting, String networkFirmId,
            String sourceId, String average, String value, String history) {
    }
}
