// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.interstitial.unitgroup.api;

public class CustomInterstitialAdapter {
    public <T> T getTrackingInfo() {
        return null;
    }
    public <T> T getUnitGroupInfo() {
        return null;
    }
    public void internalShow(android.app.Activity a0, java.lang.Object a1, com.anythink.interstitial.manager.AdEventForwarder a2) {
    }
    public boolean isMixNative() {
        return false;
    }
    public boolean isMixSplash() {
        return false;
    }
    public void setAdDownloadListener(java.lang.Object a0) {
    }
    public void setScenario(java.lang.String a0) {
    }
}
