// Stand-in for the ad SDK's interstitial network adapter type (not in this source): members its callers use, no logic.
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialAdapter {
    com.anythink.core.common.g.j getTrackingInfo();

    com.anythink.core.common.g.bm getUnitGroupInfo();

    void internalShow(android.app.Activity activity, java.lang.Object extras, com.anythink.interstitial.manager.AdEventForwarder forwarder);

    boolean isMixNative();

    boolean isMixSplash();

    void setAdDownloadListener(java.lang.Object listener);

    void setScenario(java.lang.String scenario);
}
