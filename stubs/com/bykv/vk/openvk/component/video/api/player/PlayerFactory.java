// Stand-in for the Pangle SDK's player factory (video player and video cache class): plays nothing itself.
package com.bykv.vk.openvk.component.video.api.player;

import android.content.Context;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;

public class PlayerFactory {
    public void play(Context context, VideoPlayConfig config, PlayCallback callback) {
    }

    public static class PlayCallback {
        public void onProgress(VideoPlayConfig p0, int p1) {
        }

        public void onError(VideoPlayConfig p0, int p1, String p2) {
        }

        public void onComplete(VideoPlayConfig p0, int p1) {
        }
    }
}
