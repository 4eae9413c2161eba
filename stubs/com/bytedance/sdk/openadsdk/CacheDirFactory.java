// Stand-in for the Pangle SDK's cache dir factory (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;

public class CacheDirFactory {
    public static String getImageCacheDir() {
        return "";
    }

    public static CacheDirFactory.ICacheDir getICacheDir(int p0) {
        return null;
    }

    public static Object getCacheType() {
        return null;
    }

    public static class ICacheDir {
        public Object rMN() {
            return null;
        }

        public String getCacheDirPath() {
            return null;
        }

        public Object getCachedSize(VideoPlayConfig p0) {
            return null;
        }

        public boolean isCached(VideoPlayConfig p0) {
            return false;
        }
    }
}
