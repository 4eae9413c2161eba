// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class AdLoadManager {
    public static void checkCapFrequency(com.anythink.core.config.PlacementConfig a0, com.anythink.core.common.cache2.AdRequestInfo2 a1) throws com.anythink.core.common.cache2.LoadException {
    }
    public static void checkCapLimit(com.anythink.core.config.PlacementConfig a0, com.anythink.core.common.cache2.AdRequestInfo2 a1) throws com.anythink.core.common.cache2.LoadException {
    }
    public <T> T getAd(android.content.Context a0, boolean a1, boolean a2, com.anythink.core.common.cache2.AdInfoHolder a3) {
        return null;
    }
    public <T> T getAdInfoList(android.content.Context a0) {
        return null;
    }
    public <T> T getSharedAdsourceId() {
        return null;
    }
    public <T> T isBusy() {
        return null;
    }
    public void loadAdWithCache(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.anythink.core.common.cache2.AdEventParams a3, java.lang.Object a4) {
    }
    public static <T> T obtainManager(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public void removeUnit(java.lang.String a0) {
    }
    public void updateShownPrice(java.lang.String a0, double a1, com.anythink.core.common.cache2.AdCandidate a2) {
    }
}
