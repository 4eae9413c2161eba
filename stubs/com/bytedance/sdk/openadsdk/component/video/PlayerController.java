// Stand-in for the Pangle SDK's player controller (video ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.video;

import android.content.Context;
import android.widget.FrameLayout;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.api.player.callback.VideoListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class PlayerController {
    public PlayerController(Context p0, FrameLayout p1, AdModel p2) {
    }

    public void setVideoListener(VideoListener p0) {
    }

    public boolean play(VideoPlayConfig p0) {
        return false;
    }

    public PlayerController.VideoPlayer getVideoPlayer() {
        return null;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void release() {
    }

    public long getAccumulatedTime() {
        return 0L;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public long getBufferedPosition() {
        return 0L;
    }

    public Object getPlayState() {
        return null;
    }

    public void reportProgress(Object p0) {
    }

    public static class VideoPlayer {
        public boolean isReady() {
            return false;
        }

        public boolean isPlaying() {
            return false;
        }
    }
}
