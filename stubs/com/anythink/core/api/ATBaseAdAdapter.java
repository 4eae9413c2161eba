// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

/**
 * Every getter returns null and every other method does nothing; the generic getters yield null
 * typed as whatever the caller assigns.
 */
public class ATBaseAdAdapter extends com.anythink.core.api.ATBaseAdInternalAdapter {
    public void destory() {
    }
    public <T> T getBaseAdObject(android.content.Context a0) {
        return null;
    }
    public <T> T getInternalNetworkInfoMap() {
        return null;
    }
    public void getInternalNetworkName() {
    }
    public <T> T getInternalNetworkPlacementId() {
        return null;
    }
    public <T> T getNetworkInfoMap() {
        return null;
    }
    public <T> T getNetworkPlacementId() {
        return null;
    }
    public <T> T getTrackingInfo() {
        return null;
    }
    public com.anythink.core.common.cache2.UnitGroupInfo getUnitGroupInfo() {
        return null;
    }
    public <T> T internalInitNetworkObjectByPlacementId(android.content.Context a0, java.lang.Object a1, java.util.Map a2) {
        return null;
    }
    public <T> T internalStartBiddingRequest(android.content.Context a0, java.util.Map a1, java.util.Map a2, com.anythink.core.bid.callback.BidRequestCallback a3) {
        return null;
    }
    public void setFetchAdTimeout(java.lang.String a0) {
    }
    public void setRefresh(boolean a0) {
    }
    public void setRequestNum(int a0) {
    }
}
