// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class AdSourceLoader {
    public com.anythink.core.common.retry.AdLoader2 retryLoader;
    public void addPendingRequest(com.anythink.core.common.cache2.TimedEvent a0, com.anythink.core.config.PlacementConfig a1) {
    }
    public int countPending() {
        return 0;
    }
    public <T> T getAdsList(android.content.Context a0, java.lang.Object a1) {
        return null;
    }
    public <T> T getCachedAd(android.content.Context a0, boolean a1, boolean a2, com.anythink.core.common.cache2.AdInfoHolder a3) {
        return null;
    }
    public <T> T loadAd(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.anythink.core.common.cache2.AdEventParams a3, com.anythink.core.common.config.AdLoadListener a4) {
        return null;
    }
    public void loadAd(android.content.Context a0, java.lang.String a1, java.lang.String a2, com.anythink.core.common.cache2.AdEventParams a3, java.lang.Object a4) {
    }
    public void markLoadStart() {
    }
    public void notifyLoadError(com.anythink.core.api.AdError a0) {
    }
    public static <T> T obtainManager(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public void resetLoadState() {
    }
}
