// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.cache;

public class CampaignReporter {
    public static void reportCampaignEvent(int a0, java.lang.String a1, java.lang.String a2, com.mbridge.msdk.foundation.entity.CampaignEx a3) {
    }
    public static void reportMraidEvent(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.String a3, long a4, int a5) {
    }
    public static void reportSimpleEvent(java.lang.String a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
    }
}
