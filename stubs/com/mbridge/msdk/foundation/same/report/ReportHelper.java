// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class ReportHelper {
    public static void record(com.mbridge.msdk.foundation.entity.CampaignEx a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void reportResult(com.mbridge.msdk.foundation.entity.CampaignEx a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
}
