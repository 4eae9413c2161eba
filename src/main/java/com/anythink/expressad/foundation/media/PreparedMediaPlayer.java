/*
 * Tracks the asynchronous preparation of a MediaPlayer. prepare stores the player and source,
 * marks loading, installs a prepared callback and calls prepareAsync. The callback sets the
 * prepared flag and forwards to any listener given through setPreparedListener. Flag reads,
 * listener assignment and the callback all synchronize on one lock object.
 */
package com.anythink.expressad.foundation.media;

import android.media.MediaPlayer;

public final class PreparedMediaPlayer {

    private String source;

    private MediaPlayer player;

    /**
     * Only the prepared callback sets this, so it stays false if prepareAsync throws.
     */
    private volatile boolean prepared = false;

    private volatile MediaPlayer.OnPreparedListener preparedListener;

    private volatile boolean loading;

    /**
     * Public, so outside code holding it also delays the prepared callback and the flag getters.
     */
    public Object lock = new Object();

    /**
     * 设置准备完毕时的监听
     */
    private void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        synchronized (lock) {
            this.preparedListener = preparedListener;
        }
    }

    /**
     * 准备媒体播放器执行异步资源解析
     */
    private void prepare(MediaPlayer player, String source) {
        this.player = player;
        this.source = source;
        // Set before prepareAsync and never cleared, so it stays true even when preparation fails
        // to start.
        this.loading = true;

        // 准备媒体播放器
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
                // 这里是异步的
                synchronized (lock) {
                    prepared = true;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(mp);
                    }
                }
            }
        });

        // Any throwable is ignored, so a failed start leaves loading true and prepared false with
        // no callback.
        try {
            player.prepareAsync();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 判断媒体播放器是否已开始异步准备
     *
     * @return 若已开始准备，返回true
     */
    private boolean isLoading() {
        synchronized (lock) {
            return loading;
        }
    }

    /**
     * 判断媒体播放器是否已准备完毕
     *
     * @return 若已准备完毕，返回true
     */
    private boolean isPrepared() {
        synchronized (lock) {
            return prepared;
        }
    }

    /**
     * 返回传入媒体播放器的资源地址
     *
     * @return 返回资源地址
     */
    private String getSource() {
        return source;
    }

    /**
     * 返回传入的媒体播放器对象
     *
     * @return 返回媒体播放器对象
     */
    private MediaPlayer getPlayer() {
        return player;
    }
}
