/*
 * Forwards a campaign report from CommonHelper.reportCampaign to ReportCacheManager.reportEvent,
 * adding the campaign, the loader's context and the ReportCallback given at construction, which
 * SplashLoader passes as null.
 */
package com.mbridge.msdk.splash.loader;

import android.content.Context;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.CommonHelper;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.callback.ReportCallback;
import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.StringDecoder;

final class SplashReportCallback extends CommonHelper.ReportListener {
    private CampaignEx campaignEx;
    private ReportCallback reportCallback;
    private SplashLoader splashLoader;

    public SplashReportCallback(SplashLoader splashLoader, CampaignEx campaignEx, ReportCallback reportCallback) {
        this.splashLoader = splashLoader;
        this.campaignEx = campaignEx;
        this.reportCallback = reportCallback;
    }

    /**
     * The context is read from the loader at report time; any exception from the report is logged
     * and not passed back to the caller.
     */
    @Override
    public final void onReport(String str, ReportParams reportParams) {
        CampaignEx campaignEx = this.campaignEx;
        Context context = SplashLoader.getContext(this.splashLoader);
        ReportCallback reportCallback = this.reportCallback;
        try {
            ReportCacheManager.getInstance().reportEvent(str, reportParams, campaignEx, context, reportCallback);
        } catch (Exception e) {
            SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
        }
    }
}
