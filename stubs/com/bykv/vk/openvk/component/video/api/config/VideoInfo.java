// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
