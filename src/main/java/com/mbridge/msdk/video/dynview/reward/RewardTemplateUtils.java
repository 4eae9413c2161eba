/*
 * Maps a campaign's reward template type to a status code, picks an endpoint host string from the
 * device time zone, and reads query parameters from URLs. For template type 904,
 * getRewardTemplateStatus depends on isQueryFlagSet, and both URL helpers catch parse errors
 * instead of throwing.
 */
package com.mbridge.msdk.video.dynview.reward;

import app.logging.LogUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;

import app.strings.ReflectHelper;

public final class RewardTemplateUtils {

    /**
     * Types 302, 802 and 902 give -3. Type 904 gives -3 only when the template URL carries the
     * expected query flag, and -1 otherwise. Any other type, a null campaign or a missing template
     * mode gives 100.
     */
    public static int getRewardTemplateStatus(CampaignEx campaignEx) {
        if (campaignEx != null && campaignEx.getRewardTemplateMode() != null) {
            int type = campaignEx.getRewardTemplateMode().getTemplateType();
            if (type == 302 || type == 802 || type == 902) {
                return -3;
            } else if (type == 904) {
                return isQueryFlagSet(campaignEx.getRewardTemplateMode().getTemplateUrl()) ? -3 : -1;
            }
        }
        return 100;
    }

    /**
     * Time zone prefixes are tested in order and the first match wins. The first branch returns a
     * fixed value with no suffix. Every other branch, including the fallback, appends the suffix
     * chosen by build, and only build == 1 selects the first suffix.
     */
    public static String getEndpointHost(Context context, int build) {
        String endStr = build == 1 ? ReflectHelper.decode("") : ReflectHelper.decode("");
        String tz = DeviceInfoUtils.getTimeZone(context);
        String result;
        if (tz.startsWith(ReflectHelper.decode(""))) {
            if (!tz.contains(ReflectHelper.decode("")) && !tz.contains(ReflectHelper.decode(""))) {
                result = ReflectHelper.decode("");
            } else {
                result = ReflectHelper.decode("");
            }
        } else if (tz.startsWith(ReflectHelper.decode(""))) {
            result = LogUtils.concat("", new StringBuilder(), endStr);
        } else if (tz.startsWith(ReflectHelper.decode(""))) {
            result = LogUtils.concat("", new StringBuilder(), endStr);
        } else if (tz.startsWith(ReflectHelper.decode(""))) {
            result = LogUtils.concat("", new StringBuilder(), endStr);
        } else if (tz.startsWith(ReflectHelper.decode(""))) {
            result = LogUtils.concat("", new StringBuilder(), endStr);
        } else if (tz.startsWith(ReflectHelper.decode(""))) {
            result = LogUtils.concat("", new StringBuilder(), endStr);
        } else {
            result = LogUtils.concat("", new StringBuilder(), endStr);
        }
        return result;
    }

    /**
     * Never returns null: an empty URL, an absent or empty parameter, or a parse exception all
     * yield "". Stack traces are printed only when MBridgeConstans.DEBUG is set.
     */
    public static String getQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String value = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * True only when the flag parameter is present, non-empty and equal to the expected value. An
     * empty URL or any Throwable during parsing gives false.
     */
    public static boolean isQueryFlagSet(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            try {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String value = uri.getQueryParameter(ReflectHelper.decode(""));
                    if (!TextUtils.isEmpty(value) && value.equals(ReflectHelper.decode(""))) {
                        return true;
                    }
                }
            } catch (Throwable th) {
                return false;
            }
            return false;
        }
    }
}
