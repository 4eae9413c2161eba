/*
 * Adapts the unit-less PlaybackListener callbacks to a VideoModule by adding the unit id given at
 * construction to each call. onStateChanged is not overridden, so it stays the inherited no-op.
 * Each forward is skipped when the module is null.
 */
package com.anythink.expressad.video.bt.module.listener;

import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.video.bt.module.callback.VideoModule;
import com.anythink.expressad.videocommon.config.ConfigItem;

import app.strings.ReflectHelper;

/**
 * PlayPersonateListener
 */

public final class ForwardingListener extends DefaultListener {

    private static final String tag = ReflectHelper.decodeString("");

    private VideoModule listener;
    private String unitId;

    /**
     * The module may be null, which turns every callback into a no-op. unitId is passed on
     * unchanged, null included.
     */
    public ForwardingListener(VideoModule VideoModule, String unitId) {
        this.listener = VideoModule;
        this.unitId = unitId;
    }


    @Override
    public final void onLoad() {

        if (listener != null) {
            this.listener.onLoad(unitId);
        }
    }

    @Override
    public final void onCampaignReady(Campaign2 campaign2) {
        if (listener != null) {
            this.listener.onCampaignReady(unitId, campaign2);
        }
    }

    @Override
    public final void onError(String msg) {
        if (listener != null) {
            this.listener.onError(unitId, msg);
        }
    }

    @Override
    public final void onFinish(boolean b, ConfigItem configItem) {
        if (listener != null) {
            this.listener.onFinish(unitId, b, configItem);
        }
    }

    @Override
    public final void onPlay() {
        if (listener != null) {
            this.listener.onPlay(unitId);
        }
    }

    @Override
    public final void onClose() {
        if (listener != null) {
            this.listener.onClose(unitId);
        }
    }
}
