// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class CampaignCache {
    public static void clearCache(java.lang.String a0) {
    }
    public static <T> T findCampaign(com.mbridge.msdk.advanced.view.MBNativeAdvancedView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, boolean a5, boolean a6) {
        return null;
    }
    public static boolean isReady(com.mbridge.msdk.advanced.view.MBNativeAdvancedView a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.String a3) {
        return false;
    }
    public static void markUsed(com.mbridge.msdk.foundation.entity.CampaignEx a0, java.lang.String a1) {
    }
}
