/*
 * Answers JavaScript signal requests from an ad web page with JSON built from the current campaign
 * or campaign list, device info, video and cache settings and stored config, and turns page clicks
 * into notice clicks. getPayload builds the full payload through buildPayloadJson once, caches it,
 * and on later calls refreshes only one value; getClickHandler empties that cache so the next call
 * rebuilds it. getSignalByType picks one of several smaller builders by type number and never
 * caches. click resolves which campaign was hit, merges the page's click data into it through
 * mergeCampaign, tags the click source from clickState and hands it to handleNoticeClick. The
 * setters fill the shared state the builders read, so changes made after the first getPayload show
 * only after the cache is emptied.
 */
package com.mbridge.msdk.video.signal.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickUtils;
import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.ControllerManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.EventRecordDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.EventRecord;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.scheme.applet.AppletModelManager;
import com.mbridge.msdk.scheme.applet.AppletsModel;
import com.mbridge.msdk.video.signal.handler.callback.DefaultClickCallback;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Campaign信号获取控制类：
 * 根据js的获取campaign的指令，返回不同的campaign的json信息
 */
public final class CampaignSignalHandler extends ClickSignal {
    /**
     * Read only by buildPayloadJson, where it picks between two fixed values for one payload key;
     * set through setClosed.
     */
    private boolean closed;
    // campaign信息
    private CampaignEx campaign;
    // campaign列表
    private List<CampaignEx> campaignList;
    // acivity 上下文
    private Activity activity;
    // 缓存存放的payload的数据
    private String cachedPayload;
    // 扩展参数
    private String extraParams;
    /**
     * Written into the web params object of the full payload; set through setPlayable.
     */
    private boolean playable;
    // 模版地址
    private String realUrl;
    // web参数
    private String webParams;
    // view的状态
    private int viewState;
    // 点击的类型
    private int clickState = 0;

    /**
     * @param context 上下文
     * @param camp    共享campaign的实体类
     */
    public CampaignSignalHandler(Activity context, CampaignEx camp) {
        // Both constructors start the strings empty rather than null, because org.json drops a key
        // whose value is null, so the web params keys are present even before any setter runs.
        webParams = "";
        extraParams = "";
        playable = false;
        closed = false;
        activity = context;
        campaign = camp;
    }

    /**
     * @param context 上下文
     * @param camp    共享campaign的实体类
     * @param list    广告列表
     */
    public CampaignSignalHandler(Activity context, CampaignEx camp, List<CampaignEx> list) {
        webParams = "";
        extraParams = "";
        playable = false;
        closed = false;
        activity = context;
        campaign = camp;
        // When this list is non-empty, buildPayloadJson serialises every entry instead of only
        // campaign, and click can fall back to or index into it.
        campaignList = list;
    }

    /**
     * 获取装载payload的数据信息
     *
     * @return payload的json字符串
     */
    @Override
    public final String getPayload() {
        // The listener is notified and payloadReady is set on every call, whether or not the
        // payload is rebuilt.
        localBroadcastHelper.notifyPayloadRequested();
        payloadReady = true;
        // Only the first call, or the first after getClickHandler, builds the whole JSON; every
        // other call keeps the cached text, so later changes to campaign, list or params are not
        // reflected until the cache is cleared.
        if (TextUtils.isEmpty(cachedPayload)) {
            cachedPayload = buildPayloadJson();
        } else { // 已有缓存时只替换其中的一个参数
            // Replaces the value stored under one fixed key inside the cached text with the
            // current state from DeviceInfoUtils, turned into a string.
            cachedPayload = NumberUtils.replaceValue(cachedPayload, ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getCurrentState());
        }
        return cachedPayload;
    }

    /**
     * 改变SignalHandler中的activity为这次设置的activity
     */
    @Override
    public final void setActivity(Activity activity) {
        // This activity is the one used for notice clicks, dp to px conversion, network lookups in
        // onSignalCommand and closeActivity.
        this.activity = activity;
    }

    /**
     * @param campaignEx 共享campaign的实体类
     */
    public final void setCampaign(CampaignEx campaignEx) {
        // Replaces the campaign read by later clicks, builders and event records; a payload
        // already cached keeps the old one.
        campaign = campaignEx;
    }

    // 设置广告列表
    public final void setCampaignList(List<CampaignEx> campaignList) {
        // A null or empty list makes the builders and click use the single campaign instead.
        this.campaignList = campaignList;

    }

    /**
     * 设置模版的地址，空值时保持原值
     *
     * @param url 地址
     */
    @Override
    public final void setRealUrl(String url) {
        // Null or empty urls are ignored, so getTemplateUrl keeps returning the last non-empty
        // value, or null if none was ever set.
        if (!TextUtils.isEmpty(url)) {
            realUrl = url;
        }
    }

    public final void setWebParams(String webParam) {
        // Goes into the full payload and the reward signal; passing null would drop that key,
        // since org.json removes keys set to null.
        webParams = webParam;
    }

    public final void setPlayable(boolean playable1) {
        playable = playable1;
    }

    /**
     * 点击广告元素
     *
     * @param type 点击的类型
     */
    @Override
    public final void click(int type, String dataInfo) {
        // The parent class handles the click first; the rest resolves the campaign and dispatches
        // on type.
        super.click(type, dataInfo);
        if (campaign != null) {
            // For dynamic template code 5 with a non-empty list, the page data may carry an index
            // that replaces the campaign field for this and all later calls; index 2 selects the
            // third entry. Malformed JSON is logged and leaves campaign unchanged, while an index
            // outside the list throws IndexOutOfBoundsException, which this catch does not cover.
            if (campaign.getDynamicTempCode() == 5) {
                if (campaign != null) {
                    if (campaignList != null && campaignList.size() != 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(dataInfo);
                            if (jsonObject.has(ReflectHelper.decodeString(""))) {
                                int buildPosition = jsonObject.getInt(ReflectHelper.decodeString(""));
                                campaign = campaignList.get(buildPosition);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        // Type 1 performs the click, type 3 settles the callback then re-enters as type 1, type 4
        // only broadcasts a click, and any other type does nothing here.
        switch (type) {
            case 1:
                try {
                    // With no campaign the first list entry is used and kept in the field; with
                    // neither a campaign nor a list entry the click is dropped silently.
                    if (campaign == null) {
                        if (campaignList != null && campaignList.size() > 0) {
                            campaign = campaignList.get(0);
                        }
                    }

                    if (campaign == null) {
                        return;
                    }
                    // The merged result is usually a separate copy, so the tags set below apply to
                    // it and not to the campaign field.
                    CampaignEx campaignex = mergeCampaign(dataInfo, campaign);
                    // A value of 3 is never overwritten here, so once a type 3 click has run,
                    // every later type 1 click is also tagged as source 2.
                    if (this.clickState != 3) {
                        clickState = 1;
                    }
                    try {
                        // Traced for a type 3 click: clickState becomes 3, click(1) keeps it, the
                        // copy gets temp source 2, and its trigger source becomes 2 only if it was
                        // still 0.
                        if (this.clickState == 3) {
                            campaignex.setClickTempSource(2);
                            if (campaignex.getTriggerClickSource() == 0) {
                                campaignex.setTriggerClickSource(2);
                            }
                        } else if (this.clickState == 1) {
                            // A temp source of 2 already on the campaign is not lowered to 1.
                            if (campaignex.getClickTempSource() != 2) {
                                campaignex.setClickTempSource(1);
                            }
                        }
                    } catch (Exception e) {
                        SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
                    }

                    // The data path of mergeCampaign returns whatever parsing yields, which may be
                    // null, so the applet update is guarded.
                    if (campaignex != null) {
                        // Marks the applet model as user clicked and stores it back keyed by the
                        // merged campaign.
                        AppletsModel appletsModel = AppletModelManager.getInstance().get(campaignex);
                        if (appletsModel != null) {
                            appletsModel.setUserClick(true);
                            AppletModelManager.getInstance().replace(appletsModel, campaignex);
                        }
                    }

                    // The inherited notice-click handling receives the merged copy and the current
                    // activity.
                    handleNoticeClick(campaignex, activity);
                } catch (Throwable e) {
                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage(), e);
                }
                break;
            case 3:
                try {
                    // cbd comes from the campaign when its value is above -2, otherwise from
                    // videoConfig, otherwise 1; with no campaign it comes from videoConfig or
                    // stays -2. Example: campaign cbd -2 and videoConfig cbd -1 give -1, the only
                    // value that installs DefaultClickCallback.
                    int cbd = -2;
                    if (campaign != null) {
                        if (campaign.getCbd() > -2) {
                            cbd = campaign.getCbd();
                        } else if (this.videoConfig != null) {
                            cbd = this.videoConfig.getCbd();
                        } else {
                            cbd = 1;
                        }
                    } else if (this.videoConfig != null) {
                        cbd = this.videoConfig.getCbd();

                    }

                    if (cbd == -1) {
                        setClickCallback(new DefaultClickCallback(this, this.localBroadcastHelper));
                    }

                    // clickState must be set to 3 before re-entering so that the type 1 branch
                    // tags the click as source 2.
                    this.clickState = type;
                    click(1, dataInfo);
                } catch (Throwable e) {
                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage(), e);
                }
                break;
            case 4:
                try {
                    // After broadcasting, control falls into the default branch and returns.
                    localBroadcastHelper.notifyClick(true);
                } catch (Throwable e) {
                    SdkLog.error(ReflectHelper.decodeString(""), e.getMessage(), e);
                }
            default:
                return;
        }
    }

    // 把js传入的数据合并到campaign中
    private CampaignEx mergeCampaign(String dataInfo, CampaignEx campaignex) {
        // Empty or null page data returns the campaign as given, null included.
        if (TextUtils.isEmpty(dataInfo)) {
            return campaignex;
        } else if (TextUtils.isEmpty(dataInfo) && campaignex == null) {
            return null;
        }
        // Chooses between two paths by whether the page data contains a fixed marker: without it,
        // the campaign is copied and given click coordinates; with it, every field in the data
        // overwrites the campaign's own.
        if (!dataInfo.contains(ReflectHelper.decodeString(""))) {
            try {
                JSONObject campaignJson = CampaignEx.campaignToJsonObject(campaignex);
                // The JSON round trip yields a separate object; if parsing returns null, the
                // original campaign is modified in place instead.
                CampaignEx campaignex1 = CampaignEx.parseCampaignWithBackData(campaignJson);
                CampaignEx result;
                if (campaignex1 != null) {
                    result = campaignex1;
                } else {
                    result = campaignex;
                }
                if (!TextUtils.isEmpty(dataInfo)) {
                    applyUnitId(campaignJson, result);
                    // Coordinates under CommonConstants.CLICK_LOCATION arrive in dp as strings and
                    // are turned into pixels for the current activity; a non-integer value throws
                    // NumberFormatException, caught below, so the unmodified input campaign is
                    // returned.
                    JSONObject clickLocJson = new JSONObject(dataInfo).optJSONObject(CommonConstants.CLICK_LOCATION);
                    String oriEventX = ReflectHelper.decodeString("");
                    String oriEventY = ReflectHelper.decodeString("");
                    if (clickLocJson != null) {
                        int dpX = Integer.valueOf(clickLocJson.getString(CommonConstants.CLICK_X));
                        int dpY = Integer.valueOf(clickLocJson.getString(CommonConstants.CLICK_Y));
                        int pxX = NumberUtils.dip2px(activity, dpX);
                        int pxY = NumberUtils.dip2px(activity, dpY);
                        oriEventX = String.valueOf(pxX);
                        oriEventY = String.valueOf(pxY);
                    }
                    // Coordinates are appended to the click url even without a location object,
                    // then using the two fixed default values.
                    result.setClickURL(ClickUtils.appendCoordinates(result.getClickURL(), oriEventX, oriEventY));
                    String extNoticeUrl = result.getNoticeUrl();
                    if (clickLocJson != null) {
                        // Every key of the location object is appended to the notice url as
                        // separator, key, separator, value in the object's iteration order; only
                        // the x and y values are converted to pixels. Two keys add two such pairs.
                        Iterator iterator = clickLocJson.keys();
                        StringBuilder locStr = new StringBuilder();

                        while (iterator.hasNext()) {
                            locStr.append(ReflectHelper.decodeString(""));
                            String locKey = (String) iterator.next();
                            String locValue = clickLocJson.optString(locKey);
                            if (CommonConstants.CLICK_X.equals(locKey) || CommonConstants.CLICK_Y.equals(locKey)) {
                                locValue = String.valueOf(NumberUtils.dip2px(activity, Integer.valueOf(locValue)));
                            }
                            locStr.append(locKey).append(ReflectHelper.decodeString("")).append(locValue);
                        }
                        result.setNoticeUrl(extNoticeUrl + locStr);
                    }
                }

                // Returns the copy, or the input modified in place when the copy could not be
                // parsed.
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject campaignJson = CampaignEx.campaignToJsonObject(campaignex);
                // Each page value is written with getString, so numbers and booleans are stored as
                // their text form, replacing the campaign's value under the same key.
                JSONObject dataJson = new JSONObject(dataInfo);
                try {
                    // When the page data lacks one fixed key, the campaign's value under that key
                    // is cleared rather than kept.
                    if (!dataJson.has(ReflectHelper.decodeString(""))) {
                        campaignJson.put(ReflectHelper.decodeString(""), "");
                    }
                } catch (Exception e) {

                }

                Iterator iterator = dataJson.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    campaignJson.put(key, dataJson.getString(key));
                }

                // Parsing may return null, which is returned as is; applyUnitId swallows the
                // resulting exception.
                CampaignEx data = CampaignEx.parseCampaignWithBackData(campaignJson);
                applyUnitId(campaignJson, data);
                return data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached only after an exception on either path, giving back the campaign as passed in.
        return campaignex;
    }

    /**
     * Copies a unit id read from the campaign JSON onto the parsed campaign when present; an empty
     * id leaves it unchanged and any exception is only printed.
     */
    private void applyUnitId(JSONObject campaignJson, CampaignEx campaignex) {
        try {
            String unitId = campaignJson.optString(ReflectHelper.decodeString(""));
            if (!TextUtils.isEmpty(unitId)) {
                campaignex.setCampaignUnitId(unitId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads four stored values whose keys are a fixed prefix plus unitId, and adds each non-empty
     * one to the given config object under its own fixed key; any failure stops adding and is
     * printed.
     */
    private void putCachedInfo(JSONObject data) {
        try {
            Context context = SdkController.getInstance().getContext();
            String firstCached = FileUtils.getValue(context, ReflectHelper.decodeString("") + unitId, "").toString();
            String secondCached = FileUtils.getValue(context, ReflectHelper.decodeString("") + unitId, "").toString();
            String thirdCached = FileUtils.getValue(context, ReflectHelper.decodeString("") + unitId, "").toString();
            String fourthCached = FileUtils.getValue(context, ReflectHelper.decodeString("") + unitId, "").toString();
            if (!TextUtils.isEmpty(firstCached)) {
                data.put(ReflectHelper.decodeString(""), firstCached);
            }
            if (!TextUtils.isEmpty(secondCached)) {
                data.put(ReflectHelper.decodeString(""), secondCached);
            }
            if (!TextUtils.isEmpty(thirdCached)) {
                data.put(ReflectHelper.decodeString(""), thirdCached);
            }
            if (!TextUtils.isEmpty(fourthCached)) {
                data.put(ReflectHelper.decodeString(""), fourthCached);
            }
            if (!TextUtils.isEmpty(fourthCached)) {
                data.put(ReflectHelper.decodeString(""), fourthCached);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The window comes from the app's AdConfig in seconds and is turned into milliseconds, so 30
     * becomes 30000; the local named hour holds the cache config's check interval. Either stays 0
     * when its config is missing, and a null campaign or any exception yields false.
     */
    private boolean checkSpareOffer(CampaignEx campaignEx) {
        try {
            boolean status = false;
            String uid = SdkController.getInstance().getAppId();
            long secondMillis = 0;
            long hour = 0;
            if (!TextUtils.isEmpty(uid)) {
                AdConfig adConfig = ConfigManager.getInstance().loadConfig(uid);
                if (adConfig != null) {
                    secondMillis = adConfig.getWindowSeconds() * 1000L;
                }
            }
            VideoCacheConfig cacheConfig = VideoCacheManager.getInstance().getCacheConfig();
            if (cacheConfig != null) {
                hour = cacheConfig.getCheckIntervalMillis();
            }

            if (campaignEx != null) {
                status = campaignEx.isSpareOffer(hour, secondMillis);
            } else {
                status = false;
            }
            return status;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the full payload for getPayload; any exception stops building and returns the keys
     * added so far, and that partial text is what gets cached.
     */
    private String buildPayloadJson() {
        JSONObject payloadObj = new JSONObject();

        try {
            payloadObj.put(ReflectHelper.decodeString(""), unitId);
            JSONObject webParam = new JSONObject();
            webParam.put(ReflectHelper.decodeString(""), webParams);
            webParam.put(ReflectHelper.decodeString(""), extraParams);
            webParam.put(ReflectHelper.decodeString(""), playable);
            String payloadValue = ReflectHelper.decodeString("");
            payloadObj.put(ReflectHelper.decodeString(""), payloadValue);
            webParam.put(ReflectHelper.decodeString(""), commandRequest);
            payloadObj.put(ReflectHelper.decodeString(""), webParam);
            putDeviceInfo(payloadObj);
            JSONArray campArr = new JSONArray();
            // List entries are written with their ready flag and a spare-offer check; with no list
            // only the single campaign is written.
            if (campaignList != null && campaignList.size() > 0) {
                int campaignLength = campaignList.size();
                for (int j = 0; j < campaignLength; j++) {
                    CampaignEx campaignEx = campaignList.get(j);
                    campArr.put(CampaignEx.campaignToJsonObject(campaignEx, campaignEx.isReady(), checkSpareOffer(campaignEx)));

                }
            } else {
                campArr.put(CampaignEx.campaignToJsonObject(campaign));

            }

            payloadObj.put(ReflectHelper.decodeString(""), campArr);

            JSONObject vToJSONObj = buildControllerJson();
            payloadObj.put(ReflectHelper.decodeString(""), vToJSONObj);
            String curCacheUnitId = SdkController.getInstance().getAppId();
            // The app config section exists only when stored app config JSON is found; it is
            // enriched with the stored values and the unit config is nested as an object.
            String cfCacheCFGStr = ConfigManager.getInstance().getAppConfigJson(curCacheUnitId);
            if (!TextUtils.isEmpty(cfCacheCFGStr)) {
                JSONObject cacheCFG = new JSONObject(cfCacheCFGStr);
                putCachedInfo(cacheCFG);
                String cfgStr = ConfigManager.getInstance().getUnitConfigJson(unitId);
                if (!TextUtils.isEmpty(cfgStr)) {
                    JSONObject cf = new JSONObject(cfgStr);
                    cacheCFG.put(ReflectHelper.decodeString(""), cf);
                }
                payloadObj.put(ReflectHelper.decodeString(""), cacheCFG);

            }

            JSONObject sToJSONObj = buildSettingsJson();
            payloadObj.put(ReflectHelper.decodeString(""), sToJSONObj);
            if (!TextUtils.isEmpty(unitId)) {
                payloadObj.put(ReflectHelper.decodeString(""), unitId);
            }
            payloadObj.put(ReflectHelper.decodeString(""), closed ? ReflectHelper.decodeString("") : ReflectHelper.decodeString(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return payloadObj.toString();
    }

    /**
     * Returns videoConfig as JSON, or an empty object when it is null.
     */
    private JSONObject buildControllerJson() {
        JSONObject vToJSONObj = new JSONObject();
        if (this.videoConfig != null) {
            vToJSONObj = this.videoConfig.toJson();
        }
        return vToJSONObj;
    }

    /**
     * Returns the cache config as JSON, or an empty object when there is none.
     */
    private JSONObject buildSettingsJson() {
        JSONObject sToJSONObj = new JSONObject();
        VideoCacheConfig mBridgeCommonSettingInfo = VideoCacheManager.getInstance().getCacheConfig();
        if (mBridgeCommonSettingInfo != null) {
            sToJSONObj = mBridgeCommonSettingInfo.toJson();
        }
        return sToJSONObj;
    }

    /**
     * Unlike the full payload this writes only the campaign field, never the list, and stores the
     * unit config and the whole app config section as strings rather than nested objects.
     */
    private JSONObject buildSingleCampaignJson() {
        JSONObject singleJSONObj = new JSONObject();
        putDeviceInfo(singleJSONObj);

        try {
            JSONObject webParam = new JSONObject();
            webParam.put(ReflectHelper.decodeString(""), commandRequest);
            singleJSONObj.put(ReflectHelper.decodeString(""), webParam);
            putDeviceInfo(singleJSONObj);
            JSONArray campArr = new JSONArray();

            campArr.put(CampaignEx.campaignToJsonObject(campaign));

            singleJSONObj.put(ReflectHelper.decodeString(""), campArr);

            JSONObject vToJSONObj = buildControllerJson();
            singleJSONObj.put(ReflectHelper.decodeString(""), vToJSONObj);
            String curCacheUnitId = SdkController.getInstance().getAppId();
            String cfCacheCFGStr = ConfigManager.getInstance().getAppConfigJson(curCacheUnitId);
            if (!TextUtils.isEmpty(cfCacheCFGStr)) {
                JSONObject cacheCFG = new JSONObject(cfCacheCFGStr);
                putCachedInfo(cacheCFG);
                String cfgStr = ConfigManager.getInstance().getUnitConfigJson(unitId);
                if (!TextUtils.isEmpty(cfgStr)) {
                    cacheCFG.put(ReflectHelper.decodeString(""), cfgStr);
                }
                singleJSONObj.put(ReflectHelper.decodeString(""), cacheCFG.toString());

            }

            JSONObject sToJSONObj = buildSettingsJson();
            singleJSONObj.put(ReflectHelper.decodeString(""), sToJSONObj);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return singleJSONObj;
    }

    /**
     * Holds a single fixed key with a fixed value.
     */
    private JSONObject buildEmptyJson() {
        JSONObject emptyJsonObj = new JSONObject();

        try {
            emptyJsonObj.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return emptyJsonObj;
    }

    /**
     * Empty object when unitId is null or empty.
     */
    private JSONObject buildUnitIdJson() {
        JSONObject unitIdObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(unitId)) {
                unitIdObj.put(ReflectHelper.decodeString(""), unitId);

            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return unitIdObj;
    }

    /**
     * Holds only the stored app config, without the stored values added elsewhere; unparsable
     * config leaves the object empty.
     */
    private JSONObject buildCacheJson() {
        JSONObject cachedUnitIdObj = new JSONObject();

        try {
            String curCacheUnitId = SdkController.getInstance().getAppId();
            String cfCacheCFGStr = ConfigManager.getInstance().getAppConfigJson(curCacheUnitId);
            if (!TextUtils.isEmpty(cfCacheCFGStr)) {
                JSONObject cacheCFG = new JSONObject(cfCacheCFGStr);
                cachedUnitIdObj.put(ReflectHelper.decodeString(""), cacheCFG);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return cachedUnitIdObj;
    }

    /**
     * Wraps videoConfig's JSON under one key, or stays empty when there is no videoConfig.
     */
    private JSONObject buildControllerDataJson() {
        JSONObject data = new JSONObject();

        try {
            if (this.videoConfig != null) {
                JSONObject dataJSON = this.videoConfig.toJson();
                data.put(ReflectHelper.decodeString(""), dataJSON);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Only device info; a failure leaves whatever was already added.
     */
    private JSONObject buildBaseJson() {
        JSONObject base = new JSONObject();

        try {
            putDeviceInfo(base);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return base;
    }

    /**
     * Carries the command request and web params under one key.
     */
    private JSONObject buildRewardJson() {
        JSONObject obj = new JSONObject();

        try {
            JSONObject webParam = new JSONObject();
            webParam.put(ReflectHelper.decodeString(""), commandRequest);
            webParam.put(ReflectHelper.decodeString(""), webParams);
            obj.put(ReflectHelper.decodeString(""), webParam);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return obj;
    }

    /**
     * type为2时，根据dataInfo在后台线程中记录一条数据
     *
     * @param type     信号类型
     * @param dataInfo 上报的信息
     */
    @Override
    public final void onSignalCommand(int type, String dataInfo) {
        // The parent handles every type; only type 2 adds an event record here.
        super.onSignalCommand(type, dataInfo);
        if (type == 2) {
            try {
                JSONObject locationObject = new JSONObject(dataInfo);
                String firstValue = locationObject.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                String secondValue = locationObject.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                String thirdValue = locationObject.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                // The unit id falls back to this handler's unitId when the data has none.
                String recordUnitId = locationObject.optString(ReflectHelper.decodeString(""), unitId);
                // Values and the network type are read on the calling thread, while the record is
                // built and inserted on the large thread pool; a null activity or bad JSON is
                // caught and logged here.
                int networkType = DeviceInfoUtils.getNetworkType(activity.getApplication());
                Runnable record = new Runnable() {
                    @Override
                    public final void run() {
                        // The campaign id is read when the task runs, not when it is queued, so a
                        // campaign change made in between is what gets recorded.
                        EventRecord record = new EventRecord(ReflectHelper.decodeString(""), firstValue, secondValue, thirdValue, recordUnitId, campaign.getId(), networkType, DeviceInfoUtils.getNetworkTypeName(activity.getApplication(), networkType));

                        EventRecordDao.getInstance(DatabaseHelper.getInstance(activity.getApplication())).insert(record);
                    }
                };
                ControllerManager.getInstance();
                ThreadPools.getLargePool().execute(record);
            } catch (Throwable e) {
                SdkLog.error(ReflectHelper.decodeString(""), e.getMessage(), e);
            }
        }
    }

    @Override
    public final void closeActivity() {
        // The parent runs first, then the stored activity is finished when one is set; errors are
        // only logged.
        super.closeActivity();
        try {
            if (this.activity != null) {
                activity.finish();
            }
        } catch (Throwable e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage(), e);
        }
    }

    /**
     * 清空缓存的payload
     */
    public final void getClickHandler() {
        // Empties the cached payload so the next getPayload rebuilds it from the current state.
        cachedPayload = "";
    }

    public final void setExtraParams(final String extraParams) {
        this.extraParams = extraParams;
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public final void onPageFinished() {
        super.onPageFinished();
        // Forwards page-finished only when a broadcast helper exists.
        if (this.localBroadcastHelper != null) {
            this.localBroadcastHelper.notifyPageFinished();
        }
    }

    @Override
    public final String getSignalByType(int type) {
        String signalStr;
        // Types 1 to 6 each pick a small builder; any other value, including 0 or negative,
        // returns the single-campaign JSON. Every call builds fresh JSON.
        switch (type) {
            case 1:
                signalStr = buildEmptyJson().toString();
                break;
            case 2:
                signalStr = buildUnitIdJson().toString();
                break;
            case 3:
                signalStr = buildCacheJson().toString();
                break;
            case 4:
                signalStr = buildControllerDataJson().toString();
                break;
            case 5:
                signalStr = buildBaseJson().toString();
                break;
            case 6:
                signalStr = buildRewardJson().toString();
                break;
            default:
                signalStr = this.buildSingleCampaignJson().toString();
        }

        return signalStr;
    }

    @Override
    public final void handlerH5Exception(int code, String message) {
        super.handlerH5Exception(code, message);

        try {
            // Forwards the code and message to the broadcast helper after the parent's handling;
            // failures are only logged.
            this.localBroadcastHelper.notifyH5Exception(code, message);
        } catch (Throwable e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage(), e);
        }

    }

    @Override
    public final String getTemplateUrl() {
        // Logs a fixed message, then returns the last non-empty url from setRealUrl, or null.
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        return realUrl;
    }

    public final void setViewState(int val) {
        // Only stored for getViewState; nothing else in this class reads it.
        this.viewState = val;
    }

    public final int getViewState() {
        return this.viewState;
    }

}
