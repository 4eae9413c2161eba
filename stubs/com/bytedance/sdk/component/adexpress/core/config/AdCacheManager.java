// Stand-in for the Pangle SDK's ad cache manager (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdCacheManager {
    public static AdCacheManager getInstance() {
        return null;
    }

    public SdkExecutors getSdkExecutors() {
        return null;
    }

    public AdCacheManager.HandlerProvider getHandlerProvider() {
        return null;
    }

    public static class HandlerProvider {
        public AdCacheManager.HandlerProvider.MainHandler getMainHandler() {
            return null;
        }

        public static class MainHandler {
        }
    }
}
