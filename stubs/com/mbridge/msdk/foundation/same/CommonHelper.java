// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class CommonHelper {
    public static <T> T isCampaignAvailable(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
        return null;
    }
    public static void reportCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0, android.content.Context a1, java.lang.Object a2, java.lang.Object a3) {
    }
    public static <T> T resolveTimeout(long a0, long a1) {
        return null;
    }
    public static <T> T toCampaignsString(java.util.List a0) {
        return null;
    }
    public static class ReportListener {
        public void onReport(java.lang.String a0, com.mbridge.msdk.foundation.same.report.cache.ReportParams a1) {
        }
    }
}
