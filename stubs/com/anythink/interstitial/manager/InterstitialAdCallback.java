// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.interstitial.manager;

public class InterstitialAdCallback {
    public InterstitialAdCallback(com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter a0, com.anythink.interstitial.api.ATInterstitialListener a1) {
    }
    public InterstitialAdCallback() {
    }
    public void onInterstitialAdVideoError(java.lang.String a0, java.lang.String a1) {
    }
}
