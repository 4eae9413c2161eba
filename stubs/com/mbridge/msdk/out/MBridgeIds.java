// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public MBridgeIds(java.lang.String a0, java.lang.String a1) {
    }
    public MBridgeIds() {
    }
    public <T> T getPlacementId() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
    public void setBidToken(java.lang.String a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
