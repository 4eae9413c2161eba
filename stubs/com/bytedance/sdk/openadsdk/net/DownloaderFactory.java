// Stand-in for the Pangle SDK's downloader factory (ad core class): members its callers use, no logic.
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
