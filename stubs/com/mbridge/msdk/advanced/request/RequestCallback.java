// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.request;

public class RequestCallback {
    public RequestCallback(int a0) {
    }
    public RequestCallback() {
    }
    public void onRequestFailed(int a0, java.lang.String a1) {
    }
    public void onRequestSuccess(com.mbridge.msdk.foundation.entity.CampaignUnit a0, int a1) {
    }
    public void setAdType(int a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setRequestKey(java.lang.String a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
