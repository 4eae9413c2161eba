// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.constants.record;

public class CampaignRecord {
    public CampaignRecord(java.lang.Object a0, java.lang.Object a1) {
    }
    public CampaignRecord() {
    }
    public <T> T getId() {
        return null;
    }
    public <T> T getTag() {
        return null;
    }
}
