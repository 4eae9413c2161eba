// Stand-in for the IronSource SDK's Interstitial ad callbacks: no listener is set by the app through them.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class InterstitialCallbacks {
    private static final InterstitialCallbacks instance = new InterstitialCallbacks();

    public static InterstitialCallbacks getInstance() {
        return instance;
    }

    public void onAdOpened(AdInfo adInfo) {
    }

    public void onAdClosed(AdInfo adInfo) {
    }

    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }
}
