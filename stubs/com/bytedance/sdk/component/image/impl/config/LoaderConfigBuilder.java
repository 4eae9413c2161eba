// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image.impl.config;

import com.bytedance.sdk.component.image.impl.cache.CacheConfig;
import java.util.concurrent.ExecutorService;

public class LoaderConfigBuilder {
    public ExecutorService getExecutorService() {
        return null;
    }

    public CacheConfig cacheConfig(CacheConfig p0) {
        return null;
    }
}
