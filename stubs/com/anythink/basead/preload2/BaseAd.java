// Stand-in for the ad SDK's own-offer ad base: a load hands on to the SDK's preload AdLoader2 (no server: it ends in the failure callback).
package com.anythink.basead.preload2;

public class BaseAd {
    public android.content.Context context;
    public com.anythink.core.common.cache2.AdSettings2 adData;
    public com.anythink.core.common.cache2.PlacementInfo placementInfo;
    public com.anythink.basead.preload.controller.AdShowController controller;
    public com.anythink.basead.support.StringPair loadError;
    public com.anythink.basead.show.VideoAdListener showListener;

    public BaseAd(android.content.Context context, Callback listener, com.anythink.core.common.cache2.PlacementInfo placementInfo) {
        this.context = context;
        this.placementInfo = placementInfo;
    }

    public static com.anythink.basead.preload.controller.AdShowController createController(BaseAd ad, com.anythink.core.common.cache2.AdSettings2 adData, com.anythink.core.common.cache2.PlacementInfo placementInfo, com.anythink.basead.preload.controller.MaterialInfo material) {
        return null;
    }

    public static void markCacheLoaded(BaseAd ad) {
    }

    public static void notifyLoadFailed(BaseAd ad, com.anythink.core.common.cache2.AdSettings2 adData, com.anythink.basead.support.StringPair error, com.anythink.basead.show.AdEventListener listener, boolean report) {
        ad.loadError = error;
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    public static void setMaterial(BaseAd ad, com.anythink.basead.preload.controller.MaterialInfo material) {
    }

    public void load(com.anythink.basead.show.AdEventListener listener) {
        String key = com.anythink.core.common.report2.StatsTracker.buildKey(placementInfo);
        com.anythink.basead.preload.loader.AdLoader2.getInstance(context).loadAdOnce(placementInfo, new PreloadCallback(this, key, listener));
    }

    public void setAdData(com.anythink.core.common.cache2.AdSettings2 adData) {
        this.adData = adData;
    }

    public boolean isReady() {
        return false;
    }

    public void fillExtras(java.util.Map extras) {
    }

    public String getUnitId(com.anythink.core.common.cache2.AdSettings2 adData) {
        return null;
    }

    public void destroy() {
    }
}
