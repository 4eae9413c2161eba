// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
