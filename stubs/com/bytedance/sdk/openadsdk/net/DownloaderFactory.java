// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.component.cache.download.CacheDownloader;

public class DownloaderFactory {
    public static DownloaderFactory getInstance() {
        return null;
    }

    public DownloaderFactory.DownloadManager getDownloadManager() {
        return null;
    }

    public static class DownloadManager {
        public CacheDownloader newDownloader() {
            return null;
        }
    }
}
