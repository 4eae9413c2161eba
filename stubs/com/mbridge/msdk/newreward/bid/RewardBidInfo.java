// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.bid;

public class RewardBidInfo {
    public <T> T getAdType() {
        return null;
    }
    public <T> T getCurrentContext() {
        return null;
    }
    public <T> T getPlacementId() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
    public <T> T isBidding() {
        return null;
    }
    public void setCurrentContext(com.mbridge.msdk.newreward.queue.RewardContext a0) {
    }
    public void setCurrentContext(java.lang.String a0) {
    }
    public void setUnitInfo(java.lang.Object a0) {
    }
}
