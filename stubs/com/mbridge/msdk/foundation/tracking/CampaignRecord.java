// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tracking;

public class CampaignRecord {
    public <T> T getCampaigns() {
        return null;
    }
    public <T> T getCreateTime() {
        return null;
    }
    public <T> T getEcpm() {
        return null;
    }
    public <T> T getId() {
        return null;
    }
    public <T> T getKey() {
        return null;
    }
    public <T> T getLocalRequestId() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
    public java.lang.String getScore() {
        return null;
    }
    public <T> T getState() {
        return null;
    }
    public <T> T getTimestamp() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
    public <T> T getUpdateTime() {
        return null;
    }
    public <T> T getUseCount() {
        return null;
    }
}
