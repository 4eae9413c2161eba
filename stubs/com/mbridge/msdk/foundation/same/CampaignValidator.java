// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class CampaignValidator {
    public static boolean isValid(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
        return false;
    }
    public static void report(com.mbridge.msdk.foundation.entity.CampaignEx a0, android.content.Context a1, java.lang.Object a2, com.mbridge.msdk.foundation.same.CampaignValidator.ReportListener a3) {
    }
    public static class ReportListener {
        public void onReport(java.lang.String a0, com.mbridge.msdk.foundation.same.report.cache.ReportParams a1) {
        }
    }
}
