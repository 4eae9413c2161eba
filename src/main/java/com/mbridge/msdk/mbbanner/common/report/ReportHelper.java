/*
 * Builds banner report records in the shared ReportCacheManager cache and sends them. obtainReport
 * prunes webview-enabled entries, then fetches or creates the cached ReportParams for a prefix and
 * stamps it with ad type 296, the prefix and an id. fillReport later completes such a record with
 * unit id, user and config details and hands it to the manager to report. extractMd5 derives an id
 * string from a token, falling back to an MD5 of the device id. All three methods catch exceptions
 * and log them instead of throwing.
 */
package com.mbridge.msdk.mbbanner.common.report;

import android.text.TextUtils;

import com.mbridge.msdk.config.CampaignSettings;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.BaseController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.DeviceIdTool;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public final class ReportHelper {
    /**
     * str is stored as the cached id and str2 is both the cache key and the prefix; if an
     * exception occurs before the lookup, the caller gets the fresh object created at the start,
     * which is not in the cache.
     */
    public static ReportParams obtainReport(String str, String str2) {
        ReportParams reportParams = new ReportParams();
        try {
            Map<String, ReportParams> reportCache = ReportCacheManager.getInstance().getReportCache();
            if (!(reportCache == null || reportCache.isEmpty())) {
                Iterator<Map.Entry<String, ReportParams>> it = reportCache.entrySet().iterator();
                // Removal goes through the iterator so the map can be changed while it is walked;
                // every entry with webview enabled is dropped before the lookup.
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry != null && ((ReportParams) entry.getValue()).isEnableWebview()) {
                        it.remove();
                    }
                }
            }
            // A miss on the prefix creates a new record, stores it under that prefix and marks it
            // to show the ad.
            reportParams = ReportCacheManager.getInstance().getReport(str2, "");
            if (reportParams == null) {
                reportParams = new ReportParams();
                ReportCacheManager.getInstance().getReportCache().put(str2, reportParams);
                reportParams.setShowAd(true);
            }
            // These setters run for found and new records alike, so an existing record's ad type,
            // prefix and id are overwritten on each call.
            reportParams.setAdType(296);
            reportParams.setPrefix(str2);
            reportParams.setCachedId(str);
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }
        return reportParams;
    }

    // Returns the third segment of the token if present, otherwise an MD5-based default;
    // a token with fewer than three segments yields an empty string.
    public static String extractMd5(String str) {
        String str2 = "";
        // The device-id MD5 is computed on every call, even when the token supplies its own value;
        // a null or empty token returns it unchanged.
        String md5 = SameMD5.getMD5(DeviceIdTool.getDeviceId());
        try {
            if (!TextUtils.isEmpty(str)) {
                String[] split = str.split(ReflectHelper.decodeString(""));
                // Example: a token with segments a, b, an empty one and d keeps the device MD5,
                // while segments a, b, c return c.
                if (split.length < 3) {
                    return str2;
                }
                str = split[2];
                if (!TextUtils.isEmpty(str)) {
                    md5 = str;
                }
            }
            str2 = md5;
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }
        return str2;
    }

    /**
     * str is the key under which extra params are attached and the record is reported.
     */
    public static void fillReport(String str, ReportParams reportParams, ReportParams2 reportParams2) {
        try {
            String cachedId = reportParams.getCachedId();
            // With no cached id set, the first cached campaign supplies both the unit id and the
            // ad type, and that id is written back to the record.
            if (TextUtils.isEmpty(cachedId)) {
                List campaignCache = reportParams.getCampaignCache();
                if (!(campaignCache == null || campaignCache.isEmpty() || campaignCache.get(0) == null)) {
                    cachedId = ((CampaignEx) campaignCache.get(0)).getCampaignUnitId();
                    reportParams.setAdType(((CampaignEx) campaignCache.get(0)).getAdType());
                    reportParams.setCachedId(cachedId);
                }
            }
            // Settings are found by app id plus unit id; when none exist, no extra entries are
            // added but the record is still reported.
            CampaignSettings validSetting = ConfigManager.getInstance().getValidSetting(SdkController.getInstance().getAppId(), cachedId);
            if (validSetting != null) {
                ReportParams2 extraParams = reportParams2;
                if (extraParams == null) {
                    extraParams = new ReportParams2();
                }
                extraParams.put(ReflectHelper.decodeString(""), validSetting.getUserId());
                if (BaseController.sharedCache != null) {
                    // The cached-id variable is reused to hold the sharedCache value for that id;
                    // a missing or empty value adds nothing, and the config JSON is only added
                    // when sharedCache is null.
                    cachedId = (String) BaseController.sharedCache.get(cachedId);
                    if (!TextUtils.isEmpty(cachedId)) {
                        extraParams.put(ReflectHelper.decodeString(""), cachedId);
                    }
                } else {
                    extraParams.put(ReflectHelper.decodeString(""), validSetting.getConfigJson());
                }
            }
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }
        // Reporting has its own try block, so a failure while gathering settings still lets the
        // record be sent.
        try {
            if (reportParams2 != null) {
                // Extra params are attached only when the caller passed a ReportParams2; the
                // report itself always goes out, with a null callback.
                reportParams.putRequestParams(str, reportParams2);
            }
            ReportCacheManager.getInstance().reportWithCallback(str, reportParams, null);
        } catch (Exception e2) {
            SdkLog.error(ReflectHelper.decodeString(""), e2.getMessage());
        }
    }
}
