/*
 * Wraps a PlayerController bound to a container view, exposing play, pause, resume, release and
 * position queries, and serves as the video progress source for express click handlers. Calls must
 * go constructor, bindContainer, then play. play dereferences the model, container and player with
 * no checks and throws if bindContainer has not run. The other methods check for a missing player
 * and do nothing or return false or 0. After release, every getter returns 0.
 */
package com.bytedance.sdk.openadsdk.component.video;

import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import app.strings.ReflectHelper;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.component.Hv.CacheUtils;
import com.bytedance.sdk.openadsdk.core.click.ExpressClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.payload.CacheRecord;

import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.api.player.callback.VideoListener;

public class NativeVideoController implements ExpressClickHandler.VideoProgressProvider {
  private PlayerController playerController;
  private Context context;
  private AdModel model;
  private FrameLayout container;

  public NativeVideoController(Context context) {
    // Only the application context is kept, so the controller does not hold on to the caller's
    // activity.
    this.context = context.getApplicationContext();
  }

  public void bindContainer(FrameLayout container, AdModel model) {
    this.container = container;
    this.model = model;
    // Each call creates a new player controller and replaces the previous reference. The old one
    // is not released by this method.
    playerController = new PlayerController(context, container, model);
  }

  /**
   * Called before bindContainer, the listener is dropped without error.
   */
  public void setVideoListener(VideoListener videoListener) {
    if (playerController != null) {
      playerController.setVideoListener(videoListener);
    }
  }

  public boolean play() {
    String cacheDir;
    // Below API 23 the cache location comes from the component cache helper instead.
    if (Build.VERSION.SDK_INT >= 23) {
      cacheDir = CacheDirFactory.getICacheDir(0).getCacheDirPath();
    } else {
      cacheDir = "";
      // Any Throwable from the helper leaves the default cache directory set above.
      try {
        cacheDir = CacheUtils.getCacheKey();
      } catch (Throwable ignored) {
      }
    }
    // The values set below override whatever createPlayConfig put in the config. Playback always
    // starts muted and with a duration of 0.
    VideoPlayConfig config = AdModel.createPlayConfig(cacheDir, model);
    config.setLocalPath(model.getLocalVideoPath());
    config.setStartPosition(container.getWidth());
    config.setCacheMode(container.getHeight());
    config.setPlayUrl(model.getVideoUrl());
    config.setDuration(0);
    config.setMuted(true);
    return playerController.play(config);
  }

  public boolean isVideoReady() {
    // Each link is checked in turn so that a missing controller or player yields false instead of
    // an exception.
    return playerController != null
            && playerController.getVideoPlayer() != null
            && playerController.getVideoPlayer().isReady();
  }

  @Override
  public long getVideoProgress() {
    // Click handlers that ask for progress receive the buffered position, not the current playback
    // position.
    return getBufferedPosition();
  }

  public void resume() {
    try {
      // Skipping resume while already playing avoids restarting a running player. Any Throwable is
      // logged with its message and swallowed, so callers never see a failure.
      if (playerController != null && !isPlaying()) {
         playerController.resume();
      }
    } catch (Throwable throwable) {
      Logger2.error(ReflectHelper.decodeString(""),
              ReflectHelper.decodeString(""),
              ReflectHelper.decodeString("")+
                      throwable.getMessage()
      );
    }
  }
  public boolean isPlaying(){
    return playerController != null && playerController.getVideoPlayer() != null && playerController.getVideoPlayer().isPlaying();
  }
  public void pause() {
    if (playerController != null) {
      playerController.pause();
    }
  }

  /**
   * Only the first call has an effect; later calls find the controller null and return. Context is
   * cleared too, so a later bindContainer would build a player with a null context.
   */
  public void release() {
    if (playerController == null) {
      return;
    }
    context = null;
    playerController.release();
    playerController = null;
  }


  public long getTotalPosition() {
    if (playerController != null) {
      // Adds the time accumulated over earlier segments to the current position, for example 5000
      // ms accumulated plus 1200 ms current gives 6200.
      return playerController.getAccumulatedTime() + playerController.getCurrentPosition();
    }
    return 0L;
  }

  public long getBufferedPosition() {
    if (playerController != null) {
      return playerController.getBufferedPosition();
    }
    return 0L;
  }

  public long getCurrentPosition() {
    if (playerController != null) {
      return playerController.getCurrentPosition();
    }
    return 0L;
  }

  public void reportProgress(int type) {
    // A local copy keeps the null check and the later calls on the same controller.
    PlayerController videoController = playerController;
    if (videoController != null) {
      CacheRecord.CacheRecordParams params = new CacheRecord.CacheRecordParams();
      params.setBufferedPosition(getBufferedPosition());
      params.setTotalPosition(getTotalPosition());
      params.setCurrentPosition(getCurrentPosition());
      params.setType(type);
      params.setPlayState(videoController.getPlayState());
      videoController.reportProgress(params);
    }
  }

}
