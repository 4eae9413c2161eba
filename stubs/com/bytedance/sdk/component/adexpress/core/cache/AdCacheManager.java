// Stand-in for the Pangle SDK's ad cache manager (express-ad renderer class): members its callers use, no logic.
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
