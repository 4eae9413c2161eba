// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.record;

public class CampaignRecord {
    public CampaignRecord(java.lang.String a0, java.lang.Object a1) {
    }
    public CampaignRecord() {
    }
    public <T> T getId() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
}
