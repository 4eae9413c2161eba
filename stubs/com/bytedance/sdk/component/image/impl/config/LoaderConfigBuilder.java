// Stand-in for the Pangle SDK's loader config builder (image loader class): members its callers use, no logic.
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
