/*
 * Static helpers for splash campaign data. mergeCampaignInfo folds an extra JSON string into a
 * Campaign2 by round-tripping the campaign through JSON. buildScreenSizeJson produces the
 * display-params JSON that the merge later reads back under KEY_DISPLAY_PARAMS. The private record
 * helpers keep per-unit lists of CampaignRecord entries in the shared
 * CampaignReporter.campaignRecords map: cacheCampaigns writes to it and getCampaignListJson reads
 * it. The JSON-building methods catch their exceptions and return the input campaign or an empty
 * string instead of throwing.
 */
package com.anythink.expressad.splash.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.constants.record.CampaignRecord;
import com.anythink.expressad.foundation.constants.report.CampaignReporter;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.TextCheckUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Campaign数据处理工具类
 * 专注于广告数据的解析、合并和处理，不涉及展示控制
 */
public class SplashCampaignHelper {
    // 公共类常量
    private static final String emptyText = "";
    
    /**
     * 合并Campaign信息
     * @param extraInfo 额外的JSON信息
     * @param campaign 原始Campaign
     * @return 合并后的Campaign
     */
    public static Campaign2 mergeCampaignInfo(String extraInfo, Campaign2 campaign) {
        // An empty or null extra string returns the campaign unchanged, even when it is null, so
        // every later step can assume extraInfo is non-empty.
        if (TextUtils.isEmpty(extraInfo)) {
            return campaign;
        }
        
        if (TextUtils.isEmpty(extraInfo) && campaign == null) {
            campaign = null;
        } else if (!extraInfo.contains(ReflectHelper.decodeString(""))) {
            // This branch runs when extraInfo lacks the marker substring. The campaign is cloned
            // through JSON and only the template URL and display params are applied; the other
            // keys of extraInfo are not copied.
            try {
                // Serializing and then reparsing gives a fresh Campaign2 to modify. If parsing
                // yields null, the original instance is modified instead.
                JSONObject campaignJSONObject = Campaign2.toJsonObject(campaign);
                Campaign2 parsedCampaign = Campaign2.parseCampaign(campaignJSONObject);
                if (parsedCampaign == null) {
                    parsedCampaign = campaign;
                }
                
                if (!TextUtils.isEmpty(extraInfo)) {
                    // The template URL comes from the campaign's own JSON, not from extraInfo.
                    String templateUrl = campaignJSONObject.optString(ReflectHelper.decodeString(""));
                    if (!TextUtils.isEmpty(templateUrl)) {
                        parsedCampaign.setTemplateUrl(templateUrl);
                    }
                    
                    // extraInfo must be a JSON object. A malformed string throws here, and the
                    // catch below leaves campaign as it was passed in.
                    JSONObject extraJSONObject = new JSONObject(extraInfo);
                    JSONObject displayParamsObj = extraJSONObject.optJSONObject(AdConstants.KEY_DISPLAY_PARAMS);
                    if (displayParamsObj != null) {
                        // getString and Integer.valueOf throw when width or height is missing or
                        // is not an integer string, such as "360.5". The Throwable catch then
                        // aborts the whole merge.
                        String.valueOf(CommonUtils.dpToPx(
                                SdkCore.getInstance().getAppContext(),
                                Integer.valueOf(displayParamsObj.getString(AdConstants.KEY_WIDTH))));
                        String.valueOf(CommonUtils.dpToPx(
                                SdkCore.getInstance().getAppContext(),
                                Integer.valueOf(displayParamsObj.getString(AdConstants.KEY_HEIGHT))));
                    }
                    
                    // Stores the original pre-render string as the base. The string extended below
                    // is the current pre-render string, read on the next line.
                    parsedCampaign.setBasePreRenderString(parsedCampaign.getOriginalPreRenderString());
                    String preRenderString = parsedCampaign.getPreRenderString();
                    
                    // 给testPreString 赋值
                    if (displayParamsObj != null) {
                        // Each display param adds one segment: a separator, then the key, a joiner
                        // and the value, in JSONObject iteration order. For params holding width,
                        // height and ad type, the suffix has three segments.
                        Iterator<String> it = displayParamsObj.keys();
                        StringBuilder testPreString = new StringBuilder();
                        while (it.hasNext()) {
                            testPreString.append(ReflectHelper.decodeString(""));
                            String key = it.next();
                            String value = displayParamsObj.optString(key);
                            
                            // Only width and height are converted with dpToPx. Ad type,
                            // orientation, density and any other values pass through as their
                            // string form.
                            if (AdConstants.KEY_WIDTH.equals(key) || AdConstants.KEY_HEIGHT.equals(key)) {
                                value = String.valueOf(CommonUtils.dpToPx(
                                        SdkCore.getInstance().getAppContext(),
                                        Integer.valueOf(value)));
                            }
                            testPreString.append(key).append(ReflectHelper.decodeString("")).append(value);
                        }
                        // The suffix is appended to the current pre-render string, not to the base
                        // string set above.
                        parsedCampaign.setPreRenderString(preRenderString + testPreString);
                    }
                }
                // This line runs only when nothing above threw. Otherwise the caller gets the
                // campaign it passed in.
                campaign = parsedCampaign;
            } catch (Throwable e) {
                // 解析失败时返回原始 Campaign
            }
        } else {
            // This branch runs when extraInfo contains the marker. Every key of extraInfo is
            // copied onto the campaign JSON, replacing same-named fields, and the result is
            // reparsed into a Campaign2.
            try {
                JSONObject campaignJSONObject = Campaign2.toJsonObject(campaign);
                JSONObject extraJSONObject = new JSONObject(extraInfo);
                
                try {
                    // When extraInfo lacks one key, a key on the campaign JSON is set to an empty
                    // string before the copy. A failure in this step is ignored so that the merge
                    // still proceeds.
                    if (!extraJSONObject.has(ReflectHelper.decodeString(""))) {
                        campaignJSONObject.put(ReflectHelper.decodeString(""), "");
                    }
                } catch (Exception e) {
                    // 忽略异常
                }
                
                // 合并额外信息
                Iterator<String> it = extraJSONObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // getString coerces numbers and booleans to strings, so parseCampaign sees the
                    // string form of every copied value.
                    campaignJSONObject.put(key, extraJSONObject.getString(key));
                }
                
                // If reparsing yields null, the unmerged original instance is returned, except
                // that it may still get a template URL.
                Campaign2 mergedCampaign = Campaign2.parseCampaign(campaignJSONObject);
                if (mergedCampaign == null) {
                    mergedCampaign = campaign;
                }
                // The template URL is read after the copy, so a value supplied in extraInfo takes
                // effect here.
                String templateUrl = campaignJSONObject.optString(ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(templateUrl)) {
                    mergedCampaign.setTemplateUrl(templateUrl);
                }
                campaign = mergedCampaign;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return campaign;
    }
    
    /**
     * 获取空字符串
     * @return 空字符串
     */
    private static String getEmptyText() {
        return "";
    }
    
    /**
     * 编码int数据为Base64
     * @param data int数据
     * @return Base64编码的字符串
     */
    private static String encodeIntPayload(final int data) {
        // Wraps the int in a one-field JSON object and Base64-encodes its bytes. Flag 2 is
        // Base64.NO_WRAP, so the output has no line breaks. Any failure returns the empty default.
        String result = emptyText;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(ReflectHelper.decodeString(""), data);
            final String valueOfJsonObject = jsonObject.toString();
            if (!TextUtils.isEmpty(valueOfJsonObject)) {
                result = Base64.encodeToString(valueOfJsonObject.getBytes(), 2);
            }
        } catch (final Throwable e) {
        }
        return result;
    }
    
    /**
     * 构建屏幕尺寸JSON
     * @param adType 广告类型
     * @param percent1 第一个尺寸值
     * @param percent2 第二个尺寸值
     * @return JSON字符串
     */
    public static String buildScreenSizeJson(final int adType, final float percent1, final float percent2) {
        JSONObject displayParams = new JSONObject();
        try {
            JSONObject displayParamsObj = new JSONObject();
            // Ad type 4 sends -999 for both sizes instead of measured values. Every other type
            // converts the two pixel arguments to dp.
            if (adType == 4) {
                displayParamsObj.put(AdConstants.KEY_WIDTH, -999);
                displayParamsObj.put(AdConstants.KEY_HEIGHT, -999);
            } else {
                displayParamsObj.put(AdConstants.KEY_WIDTH, CommonUtils.pxToDp(SdkCore.getInstance().getAppContext(), percent1));
                displayParamsObj.put(AdConstants.KEY_HEIGHT, CommonUtils.pxToDp(SdkCore.getInstance().getAppContext(), percent2));
            }
            displayParamsObj.put(AdConstants.KEY_AD_TYPE, adType);
            // This is the Configuration orientation constant, 1 for portrait and 2 for landscape.
            int deviceOrientation = SdkCore.getInstance().getAppContext().getResources().getConfiguration().orientation;
            displayParamsObj.put(AdConstants.KEY_ORIENTATION, deviceOrientation);
            displayParamsObj.put(AdConstants.KEY_DENSITY, CommonUtils.getDensity(SdkCore.getInstance().getAppContext()));
            displayParams.put(AdConstants.KEY_DISPLAY_PARAMS, displayParamsObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception occurs before the inner object is attached, the result is "{}".
        // mergeCampaignInfo then finds no display params.
        return displayParams.toString();
    }
    
    /**
     * 获取Campaign列表JSON
     * @param unitId 单元ID
     * @return JSON字符串
     */
    private static String getCampaignListJson(String unitId) {
        String campaignListJson = emptyText;
        try {
            Map<String, List<CampaignRecord>> mCampaignList = CampaignReporter.campaignRecords;
            if (mCampaignList != null) {
                // A blank unit id yields the empty string, as does an unknown id or an empty
                // record list.
                if (!TextCheckUtils.isNotBlank(unitId)) {
                    return campaignListJson;
                }

                if (mCampaignList.containsKey(unitId)) {
                    List<CampaignRecord> arrayList = mCampaignList.get(unitId);
                    if (arrayList != null && arrayList.size() > 0) {
                        JSONArray campaignListArray = new JSONArray();
                        for (int i = 0; i < arrayList.size(); i++) {
                            JSONObject campaignObj = new JSONObject();
                            CampaignRecord reporter = arrayList.get(i);
                            // Each record becomes a two-field object holding its tag and its id.
                            // Records keep their stored order, oldest first.
                            campaignObj.put(ReflectHelper.decodeString(""), reporter.getTag());
                            campaignObj.put(ReflectHelper.decodeString(""), reporter.getId());
                            campaignListArray.put(campaignObj);
                        }
                        campaignListJson = campaignListArray.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return campaignListJson;
    }
    
    /**
     * 添加Campaign到列表
     * @param list 现有列表
     * @param newList 新Campaign列表
     * @return 更新后的列表
     */
    private static synchronized List<CampaignRecord> addCampaignsToList(List<CampaignRecord> list, List<Campaign2> newList) {
        // Keeps at most 20 records per list by evicting from the front. For example, a full list
        // of 20 plus 3 new campaigns drops the 3 oldest entries. Null campaigns are skipped. A
        // null list with an empty newList is returned as null.
        if (newList != null && !newList.isEmpty()) {
            if (list == null) list = new ArrayList<CampaignRecord>();
            for (Campaign2 campaign : newList) {
                if (campaign != null) {
                    CampaignRecord reporter = new CampaignRecord(campaign.getRecordTag(), campaign.getRecordId());
                    if (list.size() >= 20) {
                        list.remove(0);
                    }
                    list.add(reporter);
                }
            }
        }
        return list;
    }
    
    /**
     * 逐个检查Campaign的包名
     * @param context Context
     * @param list Campaign列表
     */
    private static void reportCampaignImpressions(Context context, List<Campaign2> list) {
        // Null or empty inputs do nothing. Otherwise each non-null campaign's package name is
        // passed to isPackageInstalled.
        if (context != null && list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                Campaign2 campaign = list.get(i);
                if (campaign != null) {
                    CommonUtils.isPackageInstalled(context, campaign.getPackageName());
                }
            }
        }
    }
    
    /**
     * 缓存Campaign数据
     * @param unitId 单元ID
     * @param list Campaign列表
     */
    private static void cacheCampaigns(String unitId, List<Campaign2> list) {
        Map<String, List<CampaignRecord>> mCampaignList = CampaignReporter.campaignRecords;
        // Runs only for a non-empty campaign list. A blank unit id skips the update, but the map
        // is still reassigned below.
        if (mCampaignList != null && list != null && list.size() > 0) {
            if (TextCheckUtils.isNotBlank(unitId)) {
                if (mCampaignList.containsKey(unitId)) {
                    // A non-null existing list is appended to in place, and that same list is put
                    // back under the unit id.
                    mCampaignList.put(unitId, addCampaignsToList(mCampaignList.get(unitId), list));
                } else {
                    mCampaignList.put(unitId, addCampaignsToList(new ArrayList<CampaignRecord>(), list));
                }
            }
            CampaignReporter.campaignRecords = mCampaignList;
        }
    }
    
    /**
     * 获取空白字符串
     * @return 空白字符串
     */
    private static String getBlankText() {
        return "";
    }
}
