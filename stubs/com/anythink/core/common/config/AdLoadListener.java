// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class AdLoadListener {
    public void onAdLoadFail(com.anythink.core.api.AdError a0) {
    }
    public void onAdLoaded() {
    }
}
