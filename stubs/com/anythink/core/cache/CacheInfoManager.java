// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.cache;

public class CacheInfoManager {
    public <T> T getCacheInfo(java.lang.String a0) {
        return null;
    }
    public static com.anythink.core.cache.CacheInfoManager getInstance() {
        return null;
    }
}
