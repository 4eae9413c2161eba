/*
 * Reports a click on a third-party offer campaign by building a JSON record of the click (device
 * info, unit, request and campaign ids) and handing it to the report cache manager. If the given
 * URL is a local file URL, the file's contents are reported instead of the URL. The return value
 * is worked out from the campaign before any reporting starts, so a failure while reporting never
 * changes it.
 */
package com.mbridge.msdk.click.report;

import android.content.Context;
import android.webkit.URLUtil;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.FileIOUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.io.File;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 用于记录TP素材的点击
 */
public final class ClickReporter {
    
    private static String reportTag = StringDecoder.decodeString("");
    private static String logTag = StringDecoder.decodeString("");
    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;
    
    public static int DEFAULT_TIMEOUT = 1500;
    
    /**
     * @param urlOrPath 本地文件url或远端url
     */
    public static boolean reportClick(CampaignEx campaignEx, String urlOrPath, int flag) {
        // True only when the campaign is a third-party offer (getTpOffer() == 1) and getFac() is
        // non-zero. It is set before the try block, so it is still returned if reporting throws; a
        // null campaign gives false.
        boolean isBid = false;
        if (campaignEx != null && campaignEx.getTpOffer() == 1) {
            if (campaignEx.getFac() != 0) {
                isBid = true;
            }
            
            try {
                Context context = SdkController.getInstance().getContext();
                // Without an SDK context nothing is reported, but the computed return value is
                // still returned.
                if (context != null) {
                    
                    if (URLUtil.isFileUrl(urlOrPath)) {
                        // Removes three fixed substrings from the file URL to get a filesystem
                        // path that File can open.
                        String path = urlOrPath.replace(StringDecoder.decodeString(""), "")
                                .replace(StringDecoder.decodeString(""), "")
                                .replace(StringDecoder.decodeString(""), "");
                        // html本地路径需要先读取出内容
                        File file = new File(path);
                        // If the file is missing, the original URL string is reported unchanged.
                        if (file.exists()) {
                            urlOrPath = FileIOUtils.readFileToString(file);
                        }
                    }
                    
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decodeString(""), reportTag);
                    json.put(StringDecoder.decodeString(""), flag);
                    json.put(StringDecoder.decodeString(""), urlOrPath);
                    json.put(StringDecoder.decodeString(""), DeviceInfoUtils.getDeviceInfo(context));
                    json.put(StringDecoder.decodeString(""), campaignEx.getCampaignUnitId());
                    json.put(StringDecoder.decodeString(""), campaignEx.getRequestId());
                    json.put(StringDecoder.decodeString(""), campaignEx.getRequestIdNotice());
                    json.put(StringDecoder.decodeString(""), campaignEx.getId());
                    // The bid marker key is written only for bid campaigns; for other campaigns
                    // the key is absent.
                    if (campaignEx.isBidCampaign()) {
                        json.put(StringDecoder.decodeString(""), 1);
                    }
                    ReportCacheManager.getInstance().reportConfigJson(json);
                    
                }
            } catch (Throwable e) {
                // Catches JSON, file-read and reporting failures alike, so the caller never sees
                // an exception from this method.
                SdkLog.logError(logTag, e.getMessage());
            }
        }
        return isBid;
    }
    
}
