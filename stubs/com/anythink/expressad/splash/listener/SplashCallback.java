// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.listener;

public interface SplashCallback {
    void onAdLoaded();
    void onCampaignClick(com.anythink.expressad.foundation.model.Campaign2 a0);
    void onCampaignUpdate(java.lang.String a0);
    void onCloseStateChanged(int a0);
    void onCountdownChanged(int a0, int a1);
    void onCountdownSet(int a0);
    void onPauseChanged(boolean a0);
    void onSkipClicked();
    void onTimeout();
    void onUrlAction(java.lang.String a0);
}
