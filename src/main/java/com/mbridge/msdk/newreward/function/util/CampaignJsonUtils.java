/*
 * Builds and reshapes campaign JSON. It merges a back-data JSON string into a campaign's JSON form
 * and parses the result back into a campaign, builds a device-size JSON, Base64-encodes a
 * one-field JSON value, and assembles a request body from the unit id, device info, the campaign
 * list, app and unit configuration, and video cache settings. Each public method catches
 * Throwable, logs it, and returns a partial or fallback result instead of throwing.
 * buildRequestJson calls checkSpareOffer once per campaign to set that entry's flag. The methods
 * keep no state; they read shared state from the SdkController, ConfigManager and
 * VideoCacheManager singletons.
 */
package com.mbridge.msdk.newreward.function.util;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;

import com.mbridge.msdk.click.ClickUrlHelper;
import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.DeviceInfoHelper;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * JSON-related utility helpers.
 */
public final class CampaignJsonUtils {

    /**
     * Merges the back-data JSON into the campaign; falls back to the given campaign on failure.
     */
    public static CampaignEx mergeCampaignWithBackData(String backData, CampaignEx campaign) {
        // Null or empty back data returns the input campaign unchanged, which may itself be null.
        if (TextUtils.isEmpty(backData)) return campaign;

        // Stays null unless the whole merge and reparse succeed, so the final return falls back to
        // the input campaign on any failure.
        CampaignEx updatedCampaign = null;
        try {
            JSONObject originObj = null;

            if (campaign != null) {
                originObj = CampaignEx.campaignToJsonObject(campaign);
            }

            // A null campaign leaves originObj null, which skips the merge and returns the null
            // input.
            if (originObj != null) {
                JSONObject backDataObj = new JSONObject(backData);

                // A non-empty back-data value takes precedence; an absent or empty one falls back
                // to the campaign's own notice URL. The click URL below follows the same rule.
                String noticeUrl = backDataObj.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(noticeUrl)) {
                    noticeUrl = campaign.getNoticeUrl();
                }

                String clickUrl = backDataObj.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(clickUrl)) {
                    clickUrl = campaign.getClickURL();
                }

                // Matches anywhere in the raw text, so the value counts even when it appears
                // inside another key's value and not as a key.
                if (backData.contains(StringDecoder.decode(""))) {
                    if (!backDataObj.has(StringDecoder.decode(""))) {
                        // Only keys that the back data lacks receive an empty value here; the loop
                        // below copies the keys it has.
                        originObj.put(StringDecoder.decode(""), "");
                    }
                    if (backDataObj.opt(StringDecoder.decode("")) == null) {
                        originObj.put(StringDecoder.decode(""), "");
                    }
                } else {
                    // Without this object, curW and curH keep their initial decoded values and no
                    // suffix is added to the notice URL.
                    JSONObject curDeviceSizeObject = backDataObj.optJSONObject(CommonConstants.KEY_DEVICE_SIZE);
                    String curW = StringDecoder.decode("");
                    String curH = StringDecoder.decode("");

                    if (curDeviceSizeObject != null) {
                        // getString throws if width or height is missing, and parseInt throws on
                        // non-integer text. Either ends the merge through the outer catch and
                        // returns the input campaign.
                        int w = Integer.parseInt(curDeviceSizeObject.getString(CommonConstants.KEY_WIDTH));
                        int h = Integer.parseInt(curDeviceSizeObject.getString(CommonConstants.KEY_HEIGHT));
                        curW = String.valueOf(NumberUtils.dipToPx(SdkController.getInstance().getContext(), w));
                        curH = String.valueOf(NumberUtils.dipToPx(SdkController.getInstance().getContext(), h));
                    }

                    // Each key is appended to the notice URL as a separator, the key, a second
                    // separator and the value, in the object's key order. Width and height values
                    // are converted with dipToPx, and other keys such as rotate are copied as
                    // text.
                    if (curDeviceSizeObject != null && curDeviceSizeObject.length() > 0) {
                        Iterator<String> keys = curDeviceSizeObject.keys();
                        StringBuilder sizeBuilder = new StringBuilder();
                        while (keys.hasNext()) {
                            sizeBuilder.append(StringDecoder.decode(""));
                            String key = keys.next();
                            String value = curDeviceSizeObject.optString(key);
                            if (CommonConstants.KEY_WIDTH.equals(key)) {
                                int intValue = Integer.parseInt(value);
                                value = String.valueOf(NumberUtils.dipToPx(SdkController.getInstance().getContext(), intValue));
                            } else if (CommonConstants.KEY_HEIGHT.equals(key)) {
                                int intValue = Integer.parseInt(value);
                                value = String.valueOf(NumberUtils.dipToPx(SdkController.getInstance().getContext(), intValue));
                            }
                            sizeBuilder.append(key);
                            sizeBuilder.append(StringDecoder.decode(""));
                            sizeBuilder.append(value);
                        }
                        // The suffix goes onto whichever notice URL was chosen above, which may be
                        // the campaign's own.
                        noticeUrl += sizeBuilder;
                    }

                    // Unlike noticeUrl, this starts again from the campaign's click URL, so in
                    // this branch a click URL from the back data is replaced.
                    clickUrl = ClickUrlHelper.applySize(campaign.getClickURL(), curW, curH);
                }

                // Each back-data value is stored through getString, so numbers and nested objects
                // land in the campaign JSON as their text form and overwrite the same keys.
                Iterator<String> iterator = backDataObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    originObj.put(key, backDataObj.getString(key));
                }

                // Written after the copy, so a non-empty unit id on the campaign wins over any
                // value from the back data.
                if (!TextUtils.isEmpty(campaign.getCampaignUnitId())) {
                    originObj.put(StringDecoder.decode(""), campaign.getCampaignUnitId());
                }

                // Written last so the computed URLs replace any raw URL values copied in the loop.
                originObj.put(StringDecoder.decode(""), clickUrl);
                originObj.put(StringDecoder.decode(""), noticeUrl);

                updatedCampaign = CampaignEx.parseCampaignWithBackData(originObj);
            }
        } catch (Throwable e) {
            SdkLog.log(StringDecoder.decode(""), e.getMessage());
        }
        return updatedCampaign != null ? updatedCampaign : campaign;
    }

    /**
     * pxToDip converts curDensity and stores it as the width, and converts curDensityDpi and
     * stores it as the height. All values sit under the CommonConstants keys inside a device-size
     * object, the same keys that mergeCampaignWithBackData reads.
     */
    public static String buildDeviceSizeJson(float curDensity, float curDensityDpi, int curRotate) {
        JSONObject curDeviceSizeObject = new JSONObject();
        try {
            JSONObject sizeObject = new JSONObject();
            sizeObject.put(CommonConstants.KEY_WIDTH, NumberUtils.pxToDip(SdkController.getInstance().getContext(), curDensity));
            sizeObject.put(CommonConstants.KEY_HEIGHT, NumberUtils.pxToDip(SdkController.getInstance().getContext(), curDensityDpi));
            sizeObject.put(CommonConstants.KEY_ROTATE, curRotate);
            // This default is used when the configuration cannot be read.
            int orientation = 1;
            try {
                Configuration configuration = SdkController.getInstance().getContext().getResources().getConfiguration();
                orientation = configuration.orientation;
            } catch (Throwable e) {
                SdkLog.log(StringDecoder.decode(""), e.getMessage());
            }

            sizeObject.put(CommonConstants.KEY_ORIENTATION, orientation);
            sizeObject.put(CommonConstants.KEY_SCALE, NumberUtils.getScale(SdkController.getInstance().getContext()));
            curDeviceSizeObject.put(CommonConstants.KEY_DEVICE_SIZE, sizeObject);
        } catch (Throwable e) {
            SdkLog.log(StringDecoder.decode(""), e.getMessage());
        }
        // After a failure this returns whatever was added; if the failure came before the outer
        // put, the result is an empty object.
        return curDeviceSizeObject.toString();
    }

    /**
     * Wraps the int in a one-field JSON object and Base64-encodes its default-charset bytes.
     * NO_WRAP keeps line breaks out of the result, and an exception before toString leaves the
     * result empty.
     */
    public static String encodeIntToBase64(int data) {
        String dataStr = "";

        try {
            JSONObject statusObject = new JSONObject();
            statusObject.put(StringDecoder.decode(""), data);
            dataStr = statusObject.toString();

            if (!TextUtils.isEmpty(dataStr)) {
                dataStr = Base64.encodeToString(dataStr.getBytes(), Base64.NO_WRAP);
            }
        } catch (Throwable e) {
            SdkLog.log(StringDecoder.decode(""), e.getMessage());
        }

        return dataStr;
    }

    /**
     * Each part is added in turn inside one try, so an exception at any step leaves out every
     * later part but still returns what was already added.
     */
    public static String buildRequestJson(String unitId, List<CampaignEx> ads,
                                          boolean manualTriggerPrecheck, int unitType) {
        JSONObject postContent = new JSONObject();

        try {
            postContent.put(StringDecoder.decode(""), unitId);
            postContent.put(StringDecoder.decode(""), StringDecoder.decode(""));

            JSONObject apiManager = new JSONObject();
            apiManager.put(StringDecoder.decode(""), false);
            apiManager.put(StringDecoder.decode(""), unitType);
            postContent.put(StringDecoder.decode(""), apiManager);

            DeviceInfoHelper deviceInfoHelper = new DeviceInfoHelper(SdkController.getInstance().getContext());
            postContent.put(StringDecoder.decode(""), deviceInfoHelper.getDeviceInfo());

            JSONArray campaignJson = new JSONArray();
            // A null or empty list still adds an empty array, provided the steps above succeeded.
            if (ads != null && !ads.isEmpty()) {
                for (CampaignEx campaign : ads) {
                    // A null element in ads throws here, which ends the build before the campaign
                    // array is added.
                    boolean isReady = campaign.isReady();
                    boolean hasSpareOffer = checkSpareOffer(campaign);
                    JSONObject object = CampaignEx.campaignToJsonObject(campaign, isReady, hasSpareOffer);
                    campaignJson.put(object);
                }
            }
            postContent.put(StringDecoder.decode(""), campaignJson);

            String csUnitIdN = SdkController.getInstance().getAppId();

            String jsonConfig = ConfigManager.getInstance().getAppConfigJson(csUnitIdN);

            // App config is included only when its stored JSON is non-empty, and the unit config
            // is nested inside it only when that is also present. Unparseable text in either
            // throws and leaves out the remaining parts.
            if (!TextUtils.isEmpty(jsonConfig)) {
                JSONObject configJson = new JSONObject(jsonConfig);
                String adsourpriorityConfig = ConfigManager.getInstance().getUnitConfigJson(unitId);
                if (!TextUtils.isEmpty(adsourpriorityConfig)) {
                    JSONObject supportAdSourceRequestFreazyTime = new JSONObject(adsourpriorityConfig);
                    configJson.put(StringDecoder.decode(""), supportAdSourceRequestFreazyTime);
                }
                postContent.put(StringDecoder.decode(""), configJson);
            }

            // If getCacheConfig returns null, toJson throws and the later parts are left out,
            // unlike checkSpareOffer, which checks for null.
            VideoCacheConfig videoCacheConfig = VideoCacheManager.getInstance().getCacheConfig();
            postContent.put(StringDecoder.decode(""), videoCacheConfig.toJson());

            VideoConfig videoConfig = VideoCacheManager.getInstance().getCacheEntry(SdkController.getInstance().getAppId(), unitId);
            postContent.put(StringDecoder.decode(""), videoConfig.toJson());
            postContent.put(StringDecoder.decode(""), StringDecoder.decode(manualTriggerPrecheck ? "" : ""));
        } catch (Throwable e) {
            SdkLog.log(StringDecoder.decode(""), e.getMessage());
        }

        return postContent.toString();
    }

    /**
     * Gets the window time in milliseconds from the ad config for the app id and the check
     * interval from the cache config; each stays 0 when its source is missing. For example, 30
     * window seconds becomes 30000 ms, and 1000L keeps the multiplication in long arithmetic. A
     * null campaign or any exception gives false.
     */
    private static boolean checkSpareOffer(CampaignEx campaign) {
        try {
            long windownTime = 0;
            String adUnitId = SdkController.getInstance().getAppId();
            if (!TextUtils.isEmpty(adUnitId)) {
                AdConfig adConfig = ConfigManager.getInstance().getAdConfig(adUnitId);
                if (adConfig != null) {
                    windownTime = adConfig.getWindowSeconds() * 1000L;
                }
            }

            long cacheTime = 0;
            VideoCacheConfig videoCacheConfig = VideoCacheManager.getInstance().getCacheConfig();
            if (videoCacheConfig != null) {
                cacheTime = videoCacheConfig.getCheckIntervalMillis();
            }

            if (campaign != null) {
                return campaign.isSpareOffer(cacheTime, windownTime);
            }
        } catch (Exception e) {
            SdkLog.log(StringDecoder.decode(""), e.getMessage());
        }
        return false;
    }

}
