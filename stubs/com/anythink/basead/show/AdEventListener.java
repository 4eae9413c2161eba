// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.show;

public class AdEventListener {
    public void onAdDataLoaded() {
    }

    public void onAdCacheLoaded() {
    }

    public void onAdLoadFailed(com.anythink.basead.support.StringPair error) {
    }

    public void onAdClick(AdEventInfo info) {
    }

    public void onDeeplinkCallback(boolean success) {
    }

    public void onAdShow(AdEventInfo info) {
    }
}
