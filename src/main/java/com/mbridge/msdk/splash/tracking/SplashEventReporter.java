/*
 * Static helpers that report splash campaign events. Two methods build a JSON record of the
 * campaign, unit, bid flag, network type and code and hand it to the report cache. Two others
 * build a CommandRequest for MRAID campaigns and pass it to the session reporter. One sends the
 * campaign's native video tracking URLs through the click controller. Each method does nothing for
 * a null campaign, and the MRAID ones also skip non-MRAID campaigns.
 */
package com.mbridge.msdk.splash.tracking;

import android.content.Context;

import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CommandRequest;
import com.mbridge.msdk.foundation.same.report.SessionCallback;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class SplashEventReporter {
    /**
     * Builds the same record as reportStatus plus the message; any failure while building or
     * reporting is logged rather than thrown.
     */
    public static void reportCampaignEvent(int code, String message, String unitId, CampaignEx campaignEx) {
        if (campaignEx != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                json.put(ReflectHelper.decodeString(""), unitId);
                json.put(ReflectHelper.decodeString(""), campaignEx.getId());
                json.put(ReflectHelper.decodeString(""), campaignEx.getRequestId());
                json.put(ReflectHelper.decodeString(""), campaignEx.getRequestIdNotice());
                json.put(ReflectHelper.decodeString(""), campaignEx.getCreativeId());
                // The bid flag is stored as 1 for bid campaigns and 0 otherwise.
                json.put(ReflectHelper.decodeString(""), campaignEx.isBidCampaign() ? 1 : 0);
                // Network type comes from the SDK controller's context, not from a caller-supplied
                // one.
                json.put(ReflectHelper.decodeString(""), DeviceInfoUtils.getNetworkType(SdkController.getInstance().getContext()));
                json.put(ReflectHelper.decodeString(""), code);
                json.put(ReflectHelper.decodeString(""), message);
                ReportCacheManager.getInstance().reportConfigJson(json);
            } catch (Throwable e) {
                SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
            }
        }
    }

    public static void reportVideoTracking(Context context, CampaignEx campaignEx) {
        // Tracking is sent only when the campaign has native video tracking with a non-null URL
        // list; both trailing flags are passed as false.
        if (campaignEx != null && campaignEx.getNativeVideoTracking() != null && campaignEx.getNativeVideoTracking().getTrackingUrls() != null) {
            ClickController.sendTrackingUrls(context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().getTrackingUrls(), false, false);
        }

    }

    /**
     * Reports an MRAID command carrying the campaign's request ids, the code and the detail;
     * exceptions are logged, not rethrown.
     */
    public static void reportMraidEvent(Context context, CampaignEx campaignEx, String unitId, String detail, long startTime, int code) {
        try {
            if (campaignEx != null && campaignEx.isMraid()) {
                CommandRequest commandRequest = new CommandRequest();
                commandRequest.setRequestId(campaignEx.getRequestId());
                commandRequest.setRequestIdNotice(campaignEx.getRequestIdNotice());
                commandRequest.setCampaignId(campaignEx.getId());
                commandRequest.setCode(code);
                // startTime is a millisecond timestamp; the duration is now minus startTime as
                // text, e.g. start 1000 and now 1500 give 500.
                commandRequest.setDuration(String.valueOf(System.currentTimeMillis() - startTime));
                commandRequest.setExtra("");
                commandRequest.setDetail(detail);
                commandRequest.setType(ReflectHelper.decodeString(""));
                commandRequest.setType(CommandRequest.DEFAULT_TYPE);
                SessionCallback.reportWithCampaign(commandRequest, unitId, campaignEx);
            }
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }

    }

    /**
     * Same record as reportCampaignEvent without the message field, with failures also only
     * logged.
     */
    public static void reportStatus(String unitId, int code, CampaignEx campaignEx) {
        if (campaignEx != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                json.put(ReflectHelper.decodeString(""), unitId);
                json.put(ReflectHelper.decodeString(""), campaignEx.getId());
                json.put(ReflectHelper.decodeString(""), campaignEx.getRequestId());
                json.put(ReflectHelper.decodeString(""), campaignEx.getRequestIdNotice());
                json.put(ReflectHelper.decodeString(""), campaignEx.getCreativeId());
                json.put(ReflectHelper.decodeString(""), campaignEx.isBidCampaign() ? 1 : 0);
                json.put(ReflectHelper.decodeString(""), DeviceInfoUtils.getNetworkType(SdkController.getInstance().getContext()));
                json.put(ReflectHelper.decodeString(""), code);
                ReportCacheManager.getInstance().reportConfigJson(json);
            } catch (Throwable e) {
                SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
            }
        }

    }

    /**
     * Builds the command from the campaign ids, unit id and current network type. Unlike the other
     * reporters it has no try block, so exceptions reach the caller.
     */
    public static void reportMraidStatus(String unitId, CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.isMraid()) {
            int networkType = DeviceInfoUtils.getNetworkType(SdkController.getInstance().getContext());
            CommandRequest commandRequest = new CommandRequest(ReflectHelper.decodeString(""), campaignEx.getId(), campaignEx.getRequestId(), campaignEx.getRequestIdNotice(), unitId, networkType);
            commandRequest.setType(CommandRequest.DEFAULT_TYPE);
            SessionCallback.reportWithContext(commandRequest, SdkController.getInstance().getContext(), unitId);
        }

    }
}
