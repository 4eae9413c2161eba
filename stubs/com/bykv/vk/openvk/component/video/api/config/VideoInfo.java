// Stand-in for the Pangle SDK's video info (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api.config;

public class VideoInfo {
    public Object getFormat() {
        return null;
    }

    public long getFileSize() {
        return 0L;
    }

    public Object getUrl() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public int getDuration() {
        return 0;
    }
}
