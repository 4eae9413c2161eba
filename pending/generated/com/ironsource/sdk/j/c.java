// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.j;

public interface c {
    void onInterstitialAdRewarded(java.lang.String a0, int a1);
    void onInterstitialClick();
    void onInterstitialClose();
    void onInterstitialEventNotificationReceived(java.lang.String a0, org.json.JSONObject a1);
    void onInterstitialInitFailed(java.lang.String a0);
    void onInterstitialInitSuccess();
    void onInterstitialLoadFailed(java.lang.String a0);
    void onInterstitialLoadSuccess();
    void onInterstitialOpen();
    void onInterstitialShowFailed(java.lang.String a0);
    void onInterstitialShowSuccess();
}
