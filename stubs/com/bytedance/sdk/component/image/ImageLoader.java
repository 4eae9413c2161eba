// Stand-in for the Pangle SDK's image loader: requests are built but nothing is cached.
package com.bytedance.sdk.component.image;

import java.io.InputStream;

public class ImageLoader {
    public BridgeConfig load(String url) {
        return new BridgeConfig();
    }

    public InputStream getCacheStream(String url, String cacheKey) {
        return null;
    }

    public boolean isCached(String url, String cacheKey, String md5) {
        return false;
    }
}
