/*
 * No-op base implementation of PlaybackListener. Subclasses override only the callbacks they need
 * and can call super first without side effects; the public playing and finished flags are never
 * changed here.
 */
package com.anythink.expressad.video.bt.module.listener;

import java.util.Objects;

import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.videocommon.config.ConfigItem;

import app.strings.ReflectHelper;

/**
 * EmptyListener
 */

public class DefaultListener implements PlaybackListener {


    private static final String tag = ReflectHelper.decodeString("");

    public boolean playing = false, finished = false;

    /**
     * 广告加载完成
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onCampaignReady(Campaign2 campaign2) {

    }

    /**
     * 广告加载失败
     */
    @Override
    public void onError(String s) {

    }

    /**
     * Has no observable effect: the decoded string is discarded, so state changes are ignored
     * unless a subclass overrides this.
     */
    @Override
    public void onStateChanged(boolean b, int state) {
        ReflectHelper.decodeString("");
    }

    /**
     * 播放完成
     */
    @Override
    public void onFinish(boolean b, ConfigItem configItem) {
        // Like the other callbacks, this leaves no state behind; the results of both calls below
        // are discarded.
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        Objects.toString(configItem);
    }

    /**
     * 播放
     */
    @Override
    public void onPlay() {

    }

    /**
     * 关闭
     */
    @Override
    public void onClose() {

    }
}
