// Stand-in for the IronSource SDK's interstitial listener.
package com.ironsource.sdk.j;

import org.json.JSONObject;

public interface c {
    void onInterstitialInitSuccess();

    void onInterstitialInitFailed(String error);

    void onInterstitialLoadSuccess();

    void onInterstitialLoadFailed(String error);

    void onInterstitialOpen();

    void onInterstitialShowSuccess();

    void onInterstitialShowFailed(String error);

    void onInterstitialClick();

    void onInterstitialClose();

    void onInterstitialAdRewarded(String instanceId, int rewards);

    void onInterstitialEventNotificationReceived(String event, JSONObject params);
}
