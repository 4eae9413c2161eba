// Stand-in for the Pangle SDK's downloader factory (ad core class): hands out file downloaders.
package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.component.cache.download.CacheDownloader;

public class DownloaderFactory {
    private static final DownloaderFactory INSTANCE = new DownloaderFactory();
    private final DownloadManager downloadManager = new DownloadManager();

    public static DownloaderFactory getInstance() {
        return INSTANCE;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public static class DownloadManager {
        public CacheDownloader newDownloader() {
            return new CacheDownloader();
        }
    }
}
