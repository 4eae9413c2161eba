// Stand-in for the ad SDK's resource cache accessor (not in this source): hands on to ResourceCacheManager.
package com.anythink.core.common.res;

public class d {
    private final ResourceCacheManager manager;

    private d(ResourceCacheManager manager) {
        this.manager = manager;
    }

    public static d a(android.content.Context context) {
        return new d(ResourceCacheManager.getInstance(context));
    }

    public boolean b(int type, String key) {
        return manager.isCached(type, key);
    }

    public String c(int type, String key) {
        return manager.getFilePath(type, key);
    }
}
