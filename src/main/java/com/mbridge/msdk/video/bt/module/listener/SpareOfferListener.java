/*
 * Wraps another VideoPlayListener for an offer. At construction it marks the campaign as spare or
 * not, then relays playback events to the wrapped listener along with extra numeric status events.
 * Each callback first runs the DefaultListener logging, then forwards if a listener is present.
 * onReported, onFailed and onCampaignResult forward at most once each, each guarded by its own
 * flag, and onStateChanged stops forwarding once the campaign result has been relayed. The status
 * events reuse onStatusEvent with codes 2, 4, 7, 5 and 6, passing either the unit and request ids
 * or the original arguments.
 */
package com.mbridge.msdk.video.bt.module.listener;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.videocommon.config.UnitConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

/**
 * 备选Offer回调处理
 */
public final class SpareOfferListener extends DefaultListener {

    private VideoPlayListener listener;
    private VideoConfig unitConfig;
    /**
     * Guards onReported so the wrapped listener sees at most one report.
     */
    private boolean reported = false;
    private String requestId;
    private String unitId;
    /**
     * The same once-only guard, for onFailed.
     */
    private boolean reported2 = false;
    private boolean cacheEnabled;
    private Context context;
    /**
     * Set when the campaign result is forwarded. After that, onCampaignResult and onStateChanged
     * no longer reach the wrapped listener.
     */
    private boolean closed = false;

    public SpareOfferListener(
            Context context,
            boolean cacheEnabled, VideoConfig config, CampaignEx campaignEx, VideoPlayListener listner, String unitId, String requestId) {
        this.listener = listner;
        this.unitConfig = config;
        this.requestId = requestId;
        this.unitId = unitId;
        this.cacheEnabled = cacheEnabled;
        this.context = context;
        // Any exception while reading config or tagging the campaign is caught and ignored, so
        // construction does not fail and the campaign may be left unmarked.
        try {
            long winTs;
            long videoTimeout;
            String appId = SdkController.getInstance().getAppId();
            if (!TextUtils.isEmpty(appId)) {
                AdConfig conf = ConfigManager.getInstance().loadConfig(appId);
                if (conf == null) {
                    ConfigManager.getInstance();
                    conf = DefaultConfig.createDefaultConfig();
                }
                // The window comes from the app config in seconds and is turned into milliseconds,
                // so a window of 30 gives 30000. With no app id, or no config even after the
                // default, it is 0.
                winTs = (conf != null ? conf.getWindowSeconds() * 1000L : 0L);
            } else {
                winTs = 0L;
            }

            VideoCacheConfig vcConf = VideoCacheManager.getInstance().getCacheConfig();
            if (vcConf != null) {
                // The video cache check interval, or 0 when there is no cache config, is passed
                // with the window to isSpareOffer.
                videoTimeout = vcConf.getCheckIntervalMillis();
            } else {
                videoTimeout = 0l;
            }

            if (campaignEx != null) {
                // A spare offer gets flag 1, and cbt 1 only when the config's layout mode is 1. A
                // non-spare offer gets 0 for both.
                boolean isSpareOffer = campaignEx.isSpareOffer(videoTimeout, winTs);
                if (isSpareOffer) {
                    campaignEx.setSpareOfferFlag(1);
                    if (config.getLayoutMode() == 1) {
                        campaignEx.setCbt(1);
                    } else {
                        campaignEx.setCbt(0);
                    }
                } else {
                    campaignEx.setSpareOfferFlag(0);
                    campaignEx.setCbt(0);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onReported(ReportParams reportParams) {
        super.onReported(reportParams);
        // Relays once: first the report, then status event 2 with the unit and request ids.
        if (this.listener != null && !this.reported) {
            this.reported = true;
            reportSent = true;
            this.listener.onReported(reportParams);
            this.listener.onStatusEvent(2,
                    this.unitId, this.requestId);
        }
    }

    @Override
    public final void onFailed(ReportParams reportParams, String content) {
        super.onFailed(reportParams, content);
        // Relays the failure once, followed by status event 4 with the unit and request ids.
        if (this.listener != null && !this.reported2) {
            this.reported2 = true;
            errorReported = true;
            this.listener.onFailed(reportParams, content);
            this.listener.onStatusEvent(4,
                    this.unitId, this.requestId);
        }
    }

    @Override
    public final void onCampaignResult(
            ReportParams reportParams, boolean skipped, UnitConfig unitConf) {
        super.onCampaignResult(reportParams, skipped, unitConf);
        // Status event 7 goes out before the result itself. Setting closed blocks both repeats and
        // later state changes.
        if (this.listener != null && !closed) {
            closed = true;
            this.listener.onStatusEvent(7,
                    this.unitId, this.requestId);
            this.listener.onCampaignResult(reportParams, skipped, unitConf);
        }
    }

    @Override
    public final void onMessage(String with, String content) {
        super.onMessage(with, content);
        // Unlike the once-only events, messages are relayed every time. Status event 5 carries the
        // message arguments rather than the unit and request ids.
        if (this.listener != null) {
            this.listener.onMessage(with, content);
            this.listener.onStatusEvent(5,
                    with, content);
        }
    }

    @Override
    public final void onStateChanged(boolean playing, int state) {
        super.onStateChanged(playing, state);
        // State changes stop reaching the wrapped listener once onCampaignResult has set closed.
        if (this.listener != null && !closed) {
            this.listener.onStateChanged(playing, state);
        }
    }

    @Override
    public final void onWarning(boolean warning, String method, String content) {
        super.onWarning(warning, method, content);
        // Warnings are relayed each time, with no status event.
        if (this.listener != null) {
            this.listener.onWarning(warning, method, content);
        }
    }

    @Override
    public final void onLog(String method, String content) {
        super.onLog(method, content);
        // Each log is relayed and echoed as status event 6, with the method and content in place
        // of the ids.
        if (this.listener != null) {
            this.listener.onLog(method, content);
            this.listener.onStatusEvent(6,
                    method, content);
        }
    }
}
