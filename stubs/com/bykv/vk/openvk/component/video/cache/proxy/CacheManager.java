// Stand-in for the Pangle SDK's cache manager (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.proxy;

public class CacheManager {
    public static CacheManager.Proxy getProxy() {
        return null;
    }

    public static class Proxy {
        public void setMaxSize(int p0) {
        }

        public void cacheUrls(boolean p0, boolean p1, int p2, String p3, String[] p4) {
        }

        public void cancel(String p0) {
        }

        public void clear() {
        }
    }
}
