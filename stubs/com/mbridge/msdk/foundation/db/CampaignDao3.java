// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class CampaignDao3 {
    public static CampaignDao3 getInstance(java.lang.Object a0) {
        return new CampaignDao3();
    }
    public void cleanExpired() {
    }
    public void delete(java.lang.String a0) {
    }
}
