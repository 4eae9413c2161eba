// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload.cache;

public class CacheCallback {
    public void onFailed(com.anythink.basead.support.StringPair a0) {
    }
    public void onStart(com.anythink.basead.preload.cache.AdCacheInfo a0) {
    }
    public void onSuccess(com.anythink.basead.preload.cache.AdCacheInfo a0) {
    }
}
