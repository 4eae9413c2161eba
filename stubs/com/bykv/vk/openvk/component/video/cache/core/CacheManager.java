// Stand-in for the Pangle SDK's cache manager (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.core;

public class CacheManager {
    public static CacheManager getInstance() {
        return null;
    }

    public void clear() {
    }
}
