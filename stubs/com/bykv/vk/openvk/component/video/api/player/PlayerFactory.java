// Stand-in for the Pangle SDK's player factory (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api.player;

import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;

public class PlayerFactory {
    public static class PlayCallback {
        public void onProgress(VideoPlayConfig p0, int p1) {
        }

        public void onError(VideoPlayConfig p0, int p1, String p2) {
        }

        public void onComplete(VideoPlayConfig p0, int p1) {
        }
    }
}
