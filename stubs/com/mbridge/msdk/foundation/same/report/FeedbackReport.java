// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class FeedbackReport {
    public static void report(com.mbridge.msdk.foundation.entity.CampaignEx a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, int a5, int a6, int a7, java.lang.String a8) {
    }
}
