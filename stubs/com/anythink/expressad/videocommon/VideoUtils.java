// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon;

public class VideoUtils {
    public static void disableType(int a0) {
    }
    public static void enableType(int a0) {
    }
    public static void logDebug(java.lang.String a0) {
    }
    public static void logInfo(java.lang.String a0) {
    }
    public static void refreshCache() {
    }
    public static void release() {
    }
    public static void removeUnitCache(java.lang.String a0) {
    }
    public static void trackLoad(java.lang.String a0, com.anythink.expressad.videocommon.VideoUtils.VideoState a1, boolean a2, boolean a3) {
    }
    public static void trackStatus(int a0, boolean a1, com.anythink.expressad.videocommon.VideoUtils.VideoState a2) {
    }
    public static void trackStatus(int a0, java.lang.String a1, com.anythink.expressad.videocommon.VideoUtils.VideoState a2) {
    }
    public static void trackStatusAlt(int a0, boolean a1, com.anythink.expressad.videocommon.VideoUtils.VideoState a2) {
    }
    public static void trackStatusAlt(int a0, java.lang.String a1, com.anythink.expressad.videocommon.VideoUtils.VideoState a2) {
    }
    public static void updateAll() {
    }
    public static void updateFor(java.lang.String a0) {
    }
    public static class VideoState {
        public <T> T getWebView() {
            return null;
        }
        public void setInstanceId(java.lang.String a0) {
        }
        public void setLoaded(boolean a0) {
        }
        public void setWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView a0) {
        }
    }
    public static class WebViewHolder extends com.anythink.expressad.videocommon.VideoUtils.VideoState {
    }
}
