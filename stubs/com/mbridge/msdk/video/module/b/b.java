// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.module.b;

public class b {
    public static void d(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
    }
}
