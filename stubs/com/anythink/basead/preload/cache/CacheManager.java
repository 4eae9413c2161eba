// Stand-in for the ad SDK's markup cache (not in this source): not available, so loads take the SDK's failure path.
package com.anythink.basead.preload.cache;

public class CacheManager {
    public static CacheManager getInstance() {
        return new CacheManager();
    }

    public static boolean isAvailable() {
        return false;
    }

    public void load(com.anythink.core.common.cache2.AdSettings2 adData, com.anythink.core.common.cache2.PlacementInfo placementInfo, CacheCallback callback) {
    }

    public boolean needsRefresh(com.anythink.core.common.cache2.AdSettings2 adData, com.anythink.core.common.cache2.PlacementInfo placementInfo) {
        return false;
    }

    public void register(com.anythink.core.common.cache2.AdSettings2 adData) {
    }
}
