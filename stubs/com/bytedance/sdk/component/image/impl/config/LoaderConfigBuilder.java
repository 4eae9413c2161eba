// Stand-in for the Pangle SDK's image loader config builder (cache, executor, fetcher).
package com.bytedance.sdk.component.image.impl.config;

import com.bytedance.sdk.component.image.ImageFetcher;
import com.bytedance.sdk.component.image.Listener;
import com.bytedance.sdk.component.image.impl.cache.CacheConfig;

public class LoaderConfigBuilder {
    public LoaderConfigBuilder cacheConfig(CacheConfig cacheConfig) {
        return this;
    }

    public LoaderConfigBuilder executorSupplier(Listener listener) {
        return this;
    }

    public LoaderConfigBuilder fetcher(ImageFetcher fetcher) {
        return this;
    }

    public LoaderConfigBuilder build() {
        return this;
    }
}
