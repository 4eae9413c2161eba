/*
 * Supplies a base VideoPlayListener whose callbacks only write their arguments to the logs. The
 * exceptions are onFailed and onReported, which also set public flags. Subclasses call or override
 * these methods. The flags let callers check afterwards whether a report or a failure has been
 * seen.
 */
package com.mbridge.msdk.video.bt.module.listener;

import app.logging.LogUtils;

import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.videocommon.config.UnitConfig;

import strings.StringDecoder;

/**
 * default implementation of VideoPlayListener
 */
public class DefaultListener implements VideoPlayListener {
    /**
     * Set to true by onReported and never cleared in this class; public, so subclasses and callers
     * can read or set it directly.
     */
    public boolean reportSent = false;
    /**
     * Set to true by onFailed; like reportSent it stays true once set, because nothing here resets
     * it.
     */
    public boolean errorReported = false;

    @Override
    public void onLog(String method, String content) {
        // The decoded tag and the content go to the log helper with a new StringBuilder each call,
        // so nothing is kept between calls.
        String tag = StringDecoder.decodeString("");
        LogUtils.logAppend("", new StringBuilder(), content, tag);

    }

    @Override
    public void onMessage(String code, String content) {
        String tag = StringDecoder.decodeString("");
        LogUtils.logAppend("", new StringBuilder(), content, tag);

    }

    @Override
    public void onStateChanged(boolean playing, int state) {
        // Only the playing flag and state are logged; no field changes.
        SdkLog.log(StringDecoder.decodeString(""),
                StringDecoder.decodeString("") + playing + "  " + state);

    }

    @Override
    public void onCampaignResult(
            ReportParams reportParams, boolean skipped, UnitConfig unitConf) {
        SdkLog.log(StringDecoder.decodeString(""),
                StringDecoder.decodeString("") + skipped + StringDecoder.decodeString("") + unitConf);

    }

    @Override
    public void onFailed(ReportParams reportParams, String content) {
        String tag = StringDecoder.decodeString("");
        LogUtils.logAppend("", new StringBuilder(), content, tag);
        // Marks that a failure was seen, after the content has been logged.
        errorReported = true;
    }

    @Override
    public void onReported(ReportParams reportParams) {
        SdkLog.log(StringDecoder.decodeString(""),
                StringDecoder.decodeString(""));
        reportSent = true;
    }

    @Override
    public void onStatusEvent(int status, String campaignId, String content) {
        String tag = StringDecoder.decodeString("");
        LogUtils.logAppend("", new StringBuilder(), content, tag);

    }

    @Override
    public void onWarning(boolean warning, String method, String content) {
        String tag = StringDecoder.decodeString("");
        LogUtils.logAppend("", new StringBuilder(), content, tag);

    }

}
