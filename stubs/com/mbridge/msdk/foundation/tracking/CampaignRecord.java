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
    public double getScore() {
        return 0;
    }
    public <T> T getState() {
        return null;
    }
    public long getTimestamp() {
        return 0;
    }
    public <T> T getUnitId() {
        return null;
    }
    public <T> T getUpdateTime() {
        return null;
    }
    public int getUseCount() {
        return 0;
    }
}
