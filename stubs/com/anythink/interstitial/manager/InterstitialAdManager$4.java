// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.interstitial.manager;

public class InterstitialAdManager$4 {
    public InterstitialAdManager$4(com.anythink.interstitial.manager.InterstitialAdManager a0, com.anythink.core.common.g.c a1, com.anythink.interstitial.manager.InterstitialAdCallback a2) {
    }
    public InterstitialAdManager$4() {
    }
}
