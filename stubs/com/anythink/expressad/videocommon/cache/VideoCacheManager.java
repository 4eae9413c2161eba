// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class VideoCacheManager {
    public void addCampaigns(java.lang.String a0, java.util.concurrent.CopyOnWriteArrayList a1, int a2, com.anythink.expressad.videocommon.listener.VideoDownloadListener a3) {
    }
    public void clearUnit(java.lang.String a0) {
    }
    public static com.anythink.expressad.videocommon.cache.VideoCacheManager getInstance() {
        return null;
    }
    public <T> T getLoader(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public boolean isCacheReady(int a0, java.lang.String a1, java.lang.Object a2) {
        return false;
    }
    public <T> T isVideoReady(int a0, java.lang.String a1, java.lang.Object a2) {
        return null;
    }
    public void loadCampaigns(java.lang.String a0, java.util.concurrent.CopyOnWriteArrayList a1, int a2, com.anythink.expressad.videocommon.base.VideoCallback a3) {
    }
    public void startLoad(java.lang.String a0) {
    }
}
