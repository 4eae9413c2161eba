// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.download;

public class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();
    public <T> T createUnitCache(android.content.Context a0, java.lang.String a1, java.util.concurrent.CopyOnWriteArrayList a2, int a3, com.mbridge.msdk.videocommon.listener.VideoDownloadListener a4) {
        return null;
    }
    public <T> T createUnitCache(android.content.Context a0, java.lang.String a1, java.util.concurrent.CopyOnWriteArrayList a2, int a3, com.mbridge.msdk.videocommon.listener.VideoListener a4) {
        return null;
    }
    public <T> T findTask(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static com.mbridge.msdk.videocommon.download.VideoDownloadManager getInstance() {
        return INSTANCE;
    }
    public <T> T isCached(int a0, java.lang.String a1, boolean a2) {
        return null;
    }
    public <T> T isReady(int a0, java.lang.String a1, boolean a2) {
        return null;
    }
    public <T> T load(java.lang.String a0) {
        return null;
    }
}
