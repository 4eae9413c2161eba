package com.mbridge.msdk.video.bt.module.listener;

import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.video.bt.module.reporter.VideoEventReporter;
import com.mbridge.msdk.videocommon.config.UnitConfig;

import strings.StringDecoder;

/**
 * a VideoPlayListener implementation which forwards events to a VideoEventReporter
 *
 */
public final class ForwardingListener extends DefaultListener {
    /**
     * Unit id attached to every forwarded call; it is not checked for null or empty.
     */
    private String unitId;
    private VideoEventReporter reporter;

    /**
     * Either argument may be null; a null observer turns every overridden callback into a no-op.
     */
    public ForwardingListener(
            VideoEventReporter observer, String uid) {
        this.reporter = observer;
        this.unitId = uid;
    }

    @Override
    public final void onStatusEvent(int status, String url, String code) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            // The url and code pass through unchanged, with the unit id in front.
            this.reporter.onStatusEvent(this.unitId, status, url, code);
        }
    }

    @Override
    public final void onReported(ReportParams reportParams) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            this.reporter.onReported(this.unitId);
        }
    }

    @Override
    public final void onFailed(ReportParams reportParams, String content) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            this.reporter.onFailed(this.unitId, content);
        }
    }

    @Override
    public final void onCampaignResult(ReportParams reportParams, boolean skipped,
                                       UnitConfig unitConf) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            // The ReportParams are not passed on; the reporter gets only the unit id, the skipped
            // flag and the unit config.
            this.reporter.onCampaignResult(this.unitId, skipped, unitConf);
        }
    }

    @Override
    public final void onMessage(String with, String content) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            this.reporter.onMessage(this.unitId, with, content);
        }
    }

    @Override
    public final void onWarning(boolean warning, String method, String content) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            // The warning flag is not forwarded, so the reporter receives only the method and
            // content.
            reporter.onWarning(unitId, method, content);
        }
    }

    @Override
    public final void onLog(String method, String content) {
        if (reporter != null) {
            SdkLog.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            reporter.onLog(unitId, method, content);
        }
    }
}
