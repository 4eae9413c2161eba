// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATSharedPlacementConfig {
    public <T> T getBannerLocalExtra() {
        return null;
    }
    public <T> T getInterstitialLocalExtra() {
        return null;
    }
    public <T> T getNativeLocalExtra() {
        return null;
    }
    public <T> T getRewardVideoLocalExtra() {
        return null;
    }
    public <T> T getSplashLocalExtra() {
        return null;
    }
}
