// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.request;

public class SplashRequestCallback {
    public SplashRequestCallback(int a0) {
    }
    public SplashRequestCallback() {
    }
    public void onFailed(int a0, java.lang.String a1) {
    }
    public void onSuccess(com.mbridge.msdk.foundation.entity.CampaignUnit a0, int a1) {
    }
    public void setAdType(int a0) {
    }
    public void setBidToken(java.lang.String a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
