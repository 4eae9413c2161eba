// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class g {
    public static void b(com.mbridge.msdk.foundation.entity.n a0, java.lang.String a1, com.mbridge.msdk.foundation.entity.CampaignEx a2) {
    }
}
