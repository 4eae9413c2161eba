// Stand-in for the Pangle SDK's preload player factory: hands the video to the SDK's own PreloadManager.
package com.bykv.vk.openvk.component.video.cache.preload.player;

import android.content.Context;
import com.bykv.vk.openvk.component.video.api.cache.listener.VideoCacheListener;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.api.player.PlayerFactory;
import com.bykv.vk.openvk.component.video.cache.preload.PreloadManager;

public class PreloadPlayerFactory extends PlayerFactory {
    @Override
    public void play(Context context, VideoPlayConfig config, final PlayCallback callback) {
        PreloadManager.start(context, config, new VideoCacheListener() {
            @Override
            public void onSucceed(VideoPlayConfig videoPlayConfig, int code) {
                callback.onComplete(videoPlayConfig, code);
            }

            @Override
            public void onFailed(VideoPlayConfig videoPlayConfig, int code, String message) {
                callback.onError(videoPlayConfig, code, message);
            }
        });
    }
}
