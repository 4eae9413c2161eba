// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class TrackingInfoUtils {
    public static <T> T createTrackingInfo(java.lang.Object a0, java.lang.String a1, com.anythink.core.config.PlacementConfig a2, int a3, int a4, java.util.Map a5, java.lang.Object a6, int a7) {
        return null;
    }
    public static void fillPlacementInfo(java.lang.String a0, com.anythink.core.config.PlacementConfig a1, com.anythink.core.common.cache2.AdRequestInfo2 a2) {
    }
}
