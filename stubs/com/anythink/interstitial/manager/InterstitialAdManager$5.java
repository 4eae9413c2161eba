// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.interstitial.manager;

public class InterstitialAdManager$5 {
    public InterstitialAdManager$5(com.anythink.interstitial.manager.InterstitialAdManager a0, com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter a1, com.anythink.interstitial.manager.InterstitialAdCallback a2) {
    }
    public InterstitialAdManager$5() {
    }
}
