// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class CacheLoader {
    public CacheLoader(java.lang.String a0, int a1, int a2) {
    }
    public CacheLoader() {
    }
    public <T> T addListener(com.anythink.core.common.res.download.MediaDownloader.DownloadListener2 a0) {
        return null;
    }
    public void start() {
    }
    public void startDownload() {
    }
}
