// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class CommonUtils {
    public static <T> T campaignIdsOf(java.util.List a0) {
        return null;
    }
    public static boolean canShow(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
        return false;
    }
    public static void preload(com.mbridge.msdk.foundation.entity.CampaignEx a0, android.content.Context a1, java.lang.Object a2, com.mbridge.msdk.advanced.controller.CampaignPreloadListener a3) {
    }
    public static <T> T resolveTimeout(long a0, long a1) {
        return null;
    }
}
