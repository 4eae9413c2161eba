// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class NetworkSettings2 {
    public <T> T getNetworkId() {
        return null;
    }
    public <T> T getPlacementId() {
        return null;
    }
    public <T> T getSlotId() {
        return null;
    }
    public <T> T getSourceId() {
        return null;
    }
    public void setNetworkExtra(java.lang.String a0) {
    }
    public void setNetworkId(java.lang.String a0) {
    }
    public void setNetworkName(java.lang.String a0) {
    }
    public void setNetworkOption1(java.lang.String a0) {
    }
    public void setNetworkOption2(java.lang.String a0) {
    }
    public void setNetworkOption3(java.lang.String a0) {
    }
    public void setNetworkOption4(java.lang.String a0) {
    }
    public void setNetworkSecret(java.lang.String a0) {
    }
}
