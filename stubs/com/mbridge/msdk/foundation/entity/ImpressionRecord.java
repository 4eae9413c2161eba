// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class ImpressionRecord {
    public <T> T getCampaignId() {
        return null;
    }
    public <T> T getCap() {
        return null;
    }
    public <T> T getCategory() {
        return null;
    }
    public <T> T getCreateTime() {
        return null;
    }
    public <T> T getCurrentCount() {
        return null;
    }
    public <T> T getSubCategory() {
        return null;
    }
}
