// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.listener;

public class SplashAdListener {
    public void onCampaignClick(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void onClosed(int a0) {
    }
    public void onSplashFinished() {
    }
    public void onUrlAction(java.lang.String a0) {
    }
}
