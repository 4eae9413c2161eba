// Stand-in for the ad SDK's resource cache entry point (not in this source): hands on to the SDK's ResourceCacheManager.
package com.anythink.core.common.res;

public class ResourceManager {
    private final ResourceCacheManager cache;
    private ResourceManager(ResourceCacheManager cache) {
        this.cache = cache;
    }
    public static void clearExpired() {
        ResourceCacheManager.deleteExpiredFiles();
    }
    public void deleteOldTempFiles() {
        cache.deleteOldTempFiles();
    }
    public static com.anythink.core.common.res.ResourceManager getInstance(android.content.Context a0) {
        return new ResourceManager(ResourceCacheManager.getInstance(a0));
    }
}
