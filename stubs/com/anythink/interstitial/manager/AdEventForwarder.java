// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.interstitial.manager;

public class AdEventForwarder {
    public AdEventForwarder(com.anythink.interstitial.manager.InterstitialAdCallback a0) {
    }
    public AdEventForwarder() {
    }
}
