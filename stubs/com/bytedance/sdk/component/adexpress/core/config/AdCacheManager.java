// Stand-in for the Pangle express-ad renderer's global config (its executors and handler provider): none set.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public SdkExecutors getSdkExecutors() {
        return null;
    }

    public HandlerProvider getHandlerProvider() {
        return null;
    }

    public Config getConfig() {
        return null;
    }

    public static class Config {
        public int getWidthValue() {
            return 0;
        }
    }
}
