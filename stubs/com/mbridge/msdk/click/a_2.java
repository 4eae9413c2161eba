// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.click;

public class a_2 {
    public static void a(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.Object a2, java.lang.String a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) {
    }
    public static void a(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5, int a6) {
    }
}
