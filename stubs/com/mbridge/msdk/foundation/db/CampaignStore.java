// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class CampaignStore {
    public static <T> T create(com.mbridge.msdk.foundation.db.CampaignDbHelper a0) {
        return null;
    }
    public void delete(java.lang.String a0) {
    }
    public <T> T queryByType(int a0) {
        return null;
    }
    public void save(java.lang.String a0, java.lang.String a1, int a2) {
    }
}
