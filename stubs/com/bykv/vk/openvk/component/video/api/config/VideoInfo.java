// Stand-in for the Pangle SDK's video info (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api.config;

public class VideoInfo {
    public Object getFormat() {
        return null;
    }

    public Object getFileSize() {
        return null;
    }

    public Object getUrl() {
        return null;
    }

    public int getDuration() {
        return 0;
    }
}
