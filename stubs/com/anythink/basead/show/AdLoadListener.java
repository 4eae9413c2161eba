// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.show;

public class AdLoadListener {
    public void onAdCacheLoaded() {
    }
    public void onAdLoadFailed(com.anythink.basead.support.StringPair a0) {
    }
}
