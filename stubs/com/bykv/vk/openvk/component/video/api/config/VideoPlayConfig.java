// Stand-in for the Pangle SDK's video play config (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api.config;

public class VideoPlayConfig {
    public int loopCount;

    public void setStartPosition(int p0) {
    }

    public void setCacheMode(int p0) {
    }

    public void setDuration(int p0) {
    }

    public void setMuted(boolean p0) {
    }

    public int getType() {
        return 0;
    }

    public boolean useFallback() {
        return false;
    }

    public String getUrl() {
        return null;
    }

    public VideoInfo getFallbackInfo() {
        return null;
    }

    public VideoInfo getPrimaryInfo() {
        return null;
    }

    public String getKey() {
        return null;
    }

    public String getPlayUrl() {
        return null;
    }

    public int getCacheSize() {
        return 0;
    }

    public boolean isAvailable() {
        return false;
    }

    public void setConnectTimeout(int p0) {
    }

    public void setReadTimeout(int p0) {
    }

    public void setWriteTimeout(int p0) {
    }

    public Object getExtra(String p0) {
        return null;
    }

    public long getFileSize() {
        return 0L;
    }

    public int getOffset() {
        return 0;
    }

    public long getConnectTimeout() {
        return 0;
    }

    public long getReadTimeout() {
        return 0;
    }

    public long getWriteTimeout() {
        return 0;
    }

    public int getExtraInt() {
        return 0;
    }

    public void setOffset(int p0) {
    }

    public void setLocalPath(Object p0) {
    }

    public void setPlayUrl(Object p0) {
    }
}
