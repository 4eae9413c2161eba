// Stand-in for the Pangle SDK's video cache listener (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api.cache.listener;

import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;

public class VideoCacheListener {
    public void onSucceed(VideoPlayConfig p0, int p1) {
    }

    public void onFailed(VideoPlayConfig p0, int p1, String p2) {
    }

    public void onCancel(VideoPlayConfig p0, int p1) {
    }
}
