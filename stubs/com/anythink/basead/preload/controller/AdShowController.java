// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload.controller;

public class AdShowController {
    public com.anythink.basead.preload2.NativeAd createNativeAd(android.content.Context context, com.anythink.core.common.cache2.AdSettings2 adData, com.anythink.core.common.cache2.PlacementInfo placementInfo, boolean preload) {
        return null;
    }

    public void showBanner(android.view.ViewGroup container, java.util.Map extras, boolean shown) {
    }

    public void showInterstitial(android.app.Activity activity, java.util.Map extras, int adType, String unitId, String requestId, String segment) {
    }

    public void showRewardVideo(android.app.Activity activity, java.util.Map extras, int adType, String unitId, String requestId, String segment) {
    }
}
