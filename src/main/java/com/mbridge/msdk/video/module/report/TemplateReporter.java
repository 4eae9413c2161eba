/*
 * Adds template identifiers to a report parameter set and logs it through the ReportCacheManager
 * singleton under the caller's key. Two query parameters come from the campaign's mof template url
 * and one from its reward template mode's url. Each is added only when non-empty, and the report
 * is sent even when none is found. The params object passed in is modified.
 */
package com.mbridge.msdk.video.module.report;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.StringUtil;

import app.strings.ReflectHelper;

public final class TemplateReporter {


    /**
     * 上报全屏紧凑模版相关埋点URL(包括mof和激励视频关闭按钮模版)
     * @param params 额外参数
     */
    public static void reportTemplateUrls(String extraKey, CampaignEx campaign, ReportParams2 params) {
        // Any of these missing ends the call without a report.
        if (TextUtils.isEmpty(extraKey) || campaign == null || params == null) {
            return;
        }
        try {

            // Both values start empty, so a campaign without a mof template url simply adds
            // neither param.
            String mofTemplateUrl = campaign.getMof_template_url();
            String firstMofValue = "";
            String secondMofValue = "";
            if (!TextUtils.isEmpty(mofTemplateUrl)) {
                firstMofValue = StringUtil.getUrlParam(mofTemplateUrl, ReflectHelper.decodeString(""));
                secondMofValue = StringUtil.getUrlParam(mofTemplateUrl, ReflectHelper.decodeString(""));
            }

            if (!TextUtils.isEmpty(firstMofValue)) {
                params.put(ReflectHelper.decodeString(""), firstMofValue);
            }
            if (!TextUtils.isEmpty(secondMofValue)) {
                params.put(ReflectHelper.decodeString(""), secondMofValue);
            }

            // The reward template mode and its url may each be absent; either case leaves the
            // value empty and adds nothing.
            CampaignEx.RewardTemplateMode rewardTemplateMode = campaign.getRewardTemplateMode();
            String rewardTemplateValue = "";
            if (rewardTemplateMode != null) {
                String url = rewardTemplateMode.getTemplateUrl();
                if (!TextUtils.isEmpty(url)) {
                    rewardTemplateValue = StringUtil.getUrlParam(url, ReflectHelper.decodeString(""));
                }
            }
            if (!TextUtils.isEmpty(rewardTemplateValue)) {
                params.put(ReflectHelper.decodeString(""), rewardTemplateValue);
            }
            // Sent with the caller's params plus whatever was added above.
            ReportCacheManager.getInstance().report(extraKey ,campaign,params);
        } catch (Exception ignored) {
            // Exceptions are printed only when debugging is on; once one is thrown, no report is
            // sent.
            if (MBridgeConstans.DEBUG) {
                ignored.printStackTrace();
            }
        }

    }
}
