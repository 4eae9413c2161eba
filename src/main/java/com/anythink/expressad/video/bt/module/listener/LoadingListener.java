/*
 * Wraps another PlaybackListener and limits some callbacks to one delivery: load, error and finish
 * each have their own flag. Once finish has been delivered, state changes also stop being
 * forwarded. Campaign-ready, play and close pass through on every call. The constructor
 * additionally marks the given campaign as expired or fresh from the app and video configs. Every
 * override calls the no-op super before forwarding.
 */
package com.anythink.expressad.video.bt.module.listener;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.videocommon.config.ConfigItem;
import com.anythink.expressad.videocommon.config2.CampaignConfig;
import com.anythink.expressad.videocommon.config2.VideoConfig;
import com.anythink.expressad.videocommon.config2.VideoSettingsManager;

import app.strings.ReflectHelper;

/**
 * MVPlayListener
 */

public final class LoadingListener extends DefaultListener {
    private static final String tag2 = ReflectHelper.decodeString("");
    /**
     * Read only for its cache mode, which decides the cache flag of an expired campaign.
     */
    private CampaignConfig campaign;

    private PlaybackListener listener;
    private boolean isReadyCallbacked;
    private boolean isPlayErrorCallbacked;
    private boolean isFinishCallbacked;
    private String placementId;
    private String unitId;
    private boolean isVideo;
    private Context context;

    /**
     * Derives two inputs for Campaign2.isExpired: the app request time in milliseconds and the
     * video expire interval. Each defaults to 0 when its config is unavailable. Any exception is
     * swallowed, so construction never fails because of this check.
     */
    public LoadingListener(Context context, boolean b, CampaignConfig campaign, Campaign2 c2, PlaybackListener listener, String unitId, String placementId) {
        this.isReadyCallbacked = false;
        this.isPlayErrorCallbacked = false;
        this.isFinishCallbacked = false;

        this.listener = listener;
        this.campaign = campaign;
        this.placementId = placementId;
        this.unitId = unitId;
        this.isVideo = b;
        this.context = context;
        try {

            // Stays 0 when no app id is set or when no app config can be obtained or created.
            long localRequestTime = 0;
            if (!TextUtils.isEmpty(SdkInfo.getInstance().getAppId())) {
                ConfigManager.getInstance();
                AdConfig appConfig = ConfigManager.getAppConfig();
                if (appConfig == null) {
                    ConfigManager.getInstance();
                    appConfig = ConfigManager.createAppConfig();
                }
                if (appConfig != null) {
                    // Seconds become milliseconds, for example 60 becomes 60000. Multiplying by
                    // the long literal keeps the product in long arithmetic.
                    localRequestTime = (appConfig.getRequestTimeSeconds() * 1000L);
                }
            }
            long expiredTime = 0;

            VideoConfig vc = VideoSettingsManager.getInstance().getConfig();
            if (vc != null) {
                expiredTime = vc.getExpireInterval();
            }
            if (c2 != null) {
                // Expired gives expired flag 1, plus cache flag 1 only when the campaign config's
                // cache mode is 1. Not expired gives both flags 0. If the campaign config is null
                // here, the exception is swallowed after the expired flag has already been set to
                // 1, and the cache flag is left untouched.
                if (c2.isExpired(expiredTime, localRequestTime)) {
                    c2.setExpiredFlag(1);
                    if (this.campaign.getCacheMode() == 1) {
                        c2.setCacheFlag(1);
                    } else {
                        c2.setCacheFlag(0);
                    }
                } else {
                    c2.setExpiredFlag(0);
                    c2.setCacheFlag(0);
                }
            }

        } catch (Exception exception) {
        }

    }

    /**
     * Same expiry marking as the constructor, but the campaign config is passed in. A null
     * campaign is skipped, and any failure is swallowed.
     */
    private static void checkAndNotify(CampaignConfig campaignConfig, Campaign2 campaignEx) {
        try {

            long localRequestTimeStamp = 0;
            if (!TextUtils.isEmpty(SdkInfo.getInstance().getAppId())) {
                ConfigManager.getInstance();
                AdConfig appConfig = ConfigManager.getAppConfig();
                if (appConfig == null) {
                    ConfigManager.getInstance();
                    appConfig = ConfigManager.createAppConfig();
                }
                if (appConfig != null) {
                    localRequestTimeStamp = (appConfig.getRequestTimeSeconds() * 1000L);
                }
            }
            long vcExpireTime = 0;
            VideoConfig videoConfig = VideoSettingsManager.getInstance().getConfig();
            if (videoConfig != null) {
                vcExpireTime = videoConfig.getExpireInterval();
            }
            if (campaignEx != null) {
                if (campaignEx.isExpired(vcExpireTime, localRequestTimeStamp)) {
                    campaignEx.setExpiredFlag(1);
                    if (campaignConfig.getCacheMode() == 1) {
                        campaignEx.setCacheFlag(1);
                    } else {
                        campaignEx.setCacheFlag(0);
                    }
                } else {
                    campaignEx.setExpiredFlag(0);
                    campaignEx.setCacheFlag(0);
                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onLoad() {
        super.onLoad();
        // The flag is set before forwarding, so a second onLoad, including one triggered from
        // inside the wrapped listener, is not delivered again.
        if (listener != null && !isReadyCallbacked) {
            isReadyCallbacked = true;

            this.listener.onLoad();
        }

    }

    @Override
    public final void onCampaignReady(Campaign2 campaign2) {
        super.onCampaignReady(campaign2);
        if (this.listener != null) {
            this.listener.onCampaignReady(campaign2);
        }
    }

    @Override
    public final void onError(String msg) {
        super.onError(msg);
        // Only the first error reaches the wrapped listener; later messages are dropped.
        if (listener != null && !isPlayErrorCallbacked) {
            isPlayErrorCallbacked = true;
            listener.onError(msg);
        }
    }

    @Override
    public final void onStateChanged(boolean b, int state) {
        super.onStateChanged(b, state);
        // This does not set a flag itself. State changes keep flowing until onFinish has been
        // delivered once.
        if (listener != null && !isFinishCallbacked) {
            listener.onStateChanged(b, state);
        }
    }

    @Override
    public final void onFinish(boolean b, ConfigItem configItem) {
        super.onFinish(b, configItem);
        // Delivers the finish callback once; this also stops further onStateChanged forwarding.
        if (listener != null && !isFinishCallbacked) {
            isFinishCallbacked = true;
            listener.onFinish(b, configItem);
        }
    }

    @Override
    public final void onPlay() {
        super.onPlay();
        // Unlike load, error and finish, play, close and campaign-ready are forwarded on every
        // call.
        if (this.listener != null) {
            this.listener.onPlay();
        }
    }

    @Override
    public final void onClose() {
        super.onClose();
        if (listener != null) {
            listener.onClose();
        }
    }
}
