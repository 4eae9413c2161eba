// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class MediaCacheManager {
    public static com.anythink.expressad.videocommon.cache.MediaCacheManager getInstance() {
        return null;
    }
    public void init() {
    }
}
