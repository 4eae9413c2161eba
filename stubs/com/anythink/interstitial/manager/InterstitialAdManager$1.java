// Stand-in for the ad SDK's interstitial ad-badge touch listener (not in this source): lets touches pass.
package com.anythink.interstitial.manager;

public class InterstitialAdManager$1 implements android.view.View.OnTouchListener {
    public InterstitialAdManager$1(com.anythink.interstitial.manager.InterstitialAdManager manager) {
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
