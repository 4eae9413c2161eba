// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.core.cache;

public class AdCacheManager {
    public static AdCacheManager getInstance() {
        return null;
    }

    public AdCacheManager.Config getConfig() {
        return null;
    }

    public static class Config {
    }
}
