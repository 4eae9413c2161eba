/*
 * Turns one ad-response JSON object into a CampaignData and its Campaign children, and builds two
 * derived strings from the result. buildFromJsonWithParam first copies top-level values into the
 * new object. It then builds Campaign objects from either a grouped unit array or a flat unit
 * array, and each Campaign copies shared settings back from the parent. parse is the public entry
 * that starts from raw text. buildRequestParams and getClickId each compute their string on first
 * use, store it in a field and return that stored value on later calls. Every setter is private,
 * so apart from the public units list the fields change only inside this class.
 */
package com.anythink.expressad.foundation.model;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.base.Jsonable;
import com.anythink.expressad.foundation.cache.config.ConfigManager;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.DeviceInfo2;
import com.anythink.expressad.out.AdConstants;
import com.anythink.expressad.out.UnitGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Uses a fixed serialVersionUID of 1, so changing field types or meanings breaks reading instances
 * serialized before the change.
 */
public class CampaignData implements Jsonable, Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Each KEY_ constant is a JSON field name decoded once at class load and passed to the optX
     * lookups below, so the response producer and these values must match exactly.
     */
    public static final String KEY_PLACEMENT_ID = StringDecoder.decode("");
    public static final String KEY_TRACKING_URLS = StringDecoder.decode("");
    public static final String KEY_UNIT_ID = StringDecoder.decode("");
    public static final String KEY_CAMPAIGN_TYPE = StringDecoder.decode("");
    public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");
    public static final String KEY_APP_URL = StringDecoder.decode("");
    public static final String KEY_CLICK_URL = StringDecoder.decode("");
    public static final String KEY_UNIT_ARRAY = StringDecoder.decode("");
    public static final String KEY_STATUS = StringDecoder.decode("");
    public static final String KEY_GROUP_ARRAY = StringDecoder.decode("");
    public static final String KEY_EXTRA = StringDecoder.decode("");

    
    public static final String KEY_SORT_ORDER = StringDecoder.decode("");
    public static final String KEY_EXTRA_MAP = StringDecoder.decode("");
    public static final String KEY_LOOP_COUNT = StringDecoder.decode("");
    public static final String KEY_AUTO_PLAY = StringDecoder.decode("");
    public static final String KEY_TEMPLATE = StringDecoder.decode("");
    public static final String KEY_TEMPLATE_PARAMS = StringDecoder.decode("");
    public static final String KEY_SIGNATURE = StringDecoder.decode("");
    public static final String KEY_BUNDLE = StringDecoder.decode("");
    public static final String KEY_CONFIG = StringDecoder.decode("");
    public static final String KEY_VERSION = StringDecoder.decode("");
    public static final String KEY_LANGUAGE = StringDecoder.decode("");
    public static final String KEY_WIDTH = StringDecoder.decode("");
    public static final String KEY_IMAGE_URL = StringDecoder.decode("");
    public static final String KEY_HEIGHT = StringDecoder.decode("");
    public static final String KEY_ICON_URL = StringDecoder.decode("");
    public static final String KEY_TITLE = StringDecoder.decode("");
    public static final String KEY_SESSION = StringDecoder.decode("");
    public static final String KEY_REFERRER = StringDecoder.decode("");
    public static final String KEY_TOKEN = StringDecoder.decode("");
    public static final String KEY_VIEW_URL = StringDecoder.decode("");
    public static final String KEY_MODE = StringDecoder.decode("");
    public static final String KEY_DEBUG = StringDecoder.decode("");
    public static final String KEY_FLAG = StringDecoder.decode("");
    public static final String KEY_EXTRA_OBJECT = StringDecoder.decode("");
    public static final String KEY_CACHE_CONFIG = StringDecoder.decode("");
    
    /**
     * Passed as the parameter string by parse and the buildFromJson wrappers, which makes
     * buildFromJsonWithParam skip creating templateParams.
     */
    private static final String EMPTY = "";
    
    private String adSource;
    private String appUrl;
    private int autoPlay;
    
    private int campaignType;
    private String clickUrl;
    private String extraId;
    private int height;    
    private String iconUrl;
    private String imageUrl;
    private int loopCount;
    private String packageName;
    private String parseError = "";
    private String placementId;
    private String referrer;
    private String signature;
    private int sortOrder;
    private int status;
    private String title;
    private String token;
    private String trackUrl;
    private String unitId;
    /**
     * Filled only by the flat unit-array branch of buildFromJsonWithParam; stays null when a group
     * array is present or the unit array is missing or empty.
     */
    public ArrayList<Campaign> units;
    
    private int width;
    private String language;
    /**
     * Filled only by the group-array branch, so at most one of unitGroups and units is set by a
     * parse.
     */
    private List<UnitGroup> unitGroups;
    
    private HashMap<String, String> extraMap;
    /**
     * Non-null only when a non-empty parameter string reached buildFromJsonWithParam.
     */
    private HashMap<String, String> templateParams;
    
    private String viewUrl;

    /**
     * Acts as the cache for buildRequestParams: any non-empty content is returned as-is without
     * being rebuilt.
     */
    private StringBuffer paramBuffer = new StringBuffer();
    
    /**
     * Filled by getClickId from the click URL's query string and reused while it is non-empty.
     */
    private String cachedClickId;
    
    
    /**
     * Starts as EMPTY, but parsing overwrites it with optString, which yields "" rather than null
     * when the key is absent.
     */
    private String template = EMPTY;

    private String getPackageName() {
        return this.packageName;
    }

    private String getAppUrl() {
        return this.appUrl;
    }

    private String getClickUrl() {
        return this.clickUrl;
    }

    private ArrayList<Campaign> getUnits() {
        return this.units;
    }

    private int getStatus() {
        return this.status;
    }

    /**
     * Returns null for any failure to parse the text, including malformed JSON; for valid JSON the
     * builder never returns null, even if filling stopped partway.
     */
    public static CampaignData parse(String str) {
        try {
            return buildFromJsonWithParam(new JSONObject(str), EMPTY);
        } catch (Throwable th) {
            return null;
        }
    }

    private static CampaignData parseJsonObject(JSONObject jSONObject) {
        return buildFromJsonWithParam(jSONObject, EMPTY);
    }

    private static CampaignData parseJsonObjectWithParam(JSONObject jSONObject, String str) {
        return buildFromJsonWithParam(jSONObject, str);
    }

    /**
     * Turns null into "" so that StringBuffer.append never writes the text "null" into the request
     * string.
     */
    private static Object valueOrEmpty(Object obj) {
        return obj == null ? EMPTY : obj;
    }

    private void setWidth(int i) {
        this.width = i;
    }

    private void setUnits(ArrayList<Campaign> arrayList) {
        this.units = arrayList;
    }

    private void setExtraMap(HashMap<String, String> hashMap) {
        this.extraMap = hashMap;
    }

    private void setUnitGroups(List<UnitGroup> list) {
        this.unitGroups = list;
    }

    private static CampaignData buildFromJson(JSONObject jSONObject) {
        return buildFromJsonWithParam(jSONObject, EMPTY);
    }

    // A parse error keeps whatever was filled in before it
    private static CampaignData buildFromJsonWithParam(JSONObject jSONObject, String str) {
        // A null input is the only case that returns null; any other input yields an object,
        // possibly only partly filled.
        if (jSONObject == null) {
            return null;
        }
        CampaignData campaignData = new CampaignData();
        try {
            // extraMap is read as a JSON string and then parsed again, and every value is stored
            // through optString, so a nested value becomes its JSON text.
            String optString = jSONObject.optString(KEY_EXTRA_MAP);
            if (!TextUtils.isEmpty(optString)) {
                JSONObject jSONObject2 = new JSONObject(optString);
                Iterator keys = jSONObject2.keys();
                HashMap hashMap = new HashMap();
                while (keys != null && keys.hasNext()) {
                    String str2 = (String) keys.next();
                    hashMap.put(str2, jSONObject2.optString(str2));
                }
                campaignData.setExtraMap(hashMap);
            }
            
            // The parameter string only decides whether templateParams exists; its two entries
            // always start as empty strings whatever the parameter holds.
            if (!TextUtils.isEmpty(str)) {
                HashMap hashMap2 = new HashMap();
                hashMap2.put(KEY_TEMPLATE, EMPTY);
                hashMap2.put(KEY_TEMPLATE_PARAMS, EMPTY);
                campaignData.setTemplateParams(hashMap2);
            }
            JSONObject optJSONObject = jSONObject.optJSONObject(KEY_EXTRA_OBJECT);
            // Mode defaults to 1 and flag to 0 when absent; these three values are pushed
            // unchanged onto every Campaign built below.
            int optInt = jSONObject.optInt(KEY_MODE, 1);
            String optString2 = jSONObject.optString(KEY_DEBUG, "");
            int optInt2 = jSONObject.optInt(KEY_FLAG, 0);
            String extraObjectJson = optJSONObject != null ? optJSONObject.toString() : EMPTY;
            new JSONArray();
            ArrayList<String> trackingUrls = null;
            // trackingUrls stays null for a missing or empty array, and the one list is shared by
            // every Campaign rather than copied per campaign.
            JSONArray optJSONArray = jSONObject.optJSONArray(KEY_TRACKING_URLS);
            if (optJSONArray != null && optJSONArray.length() > 0) {
                trackingUrls = new ArrayList<>(optJSONArray.length());
                for (int i = 0; i < optJSONArray.length(); i++) {
                    trackingUrls.add(optJSONArray.getString(i));
                }
            }
            // optJSONObject yields null when the key is absent, and that null is still handed to
            // updateConfig, so the config update runs on every parse.
            JSONObject optJSONObject2 = jSONObject.optJSONObject(KEY_CACHE_CONFIG);
            ConfigManager.getInstance().updateConfig(optJSONObject2);
            // Top-level values must be set before the unit loops, because each Campaign copies
            // loop count, auto play, template and, for groups, image and size from campaignData.
            campaignData.setPlacementId(jSONObject.optString(KEY_PLACEMENT_ID));
            campaignData.setUnitId(jSONObject.optString(KEY_UNIT_ID));
            campaignData.setCampaignType(jSONObject.optInt(KEY_CAMPAIGN_TYPE));
            campaignData.setPackageName(jSONObject.optString(KEY_PACKAGE_NAME));
            campaignData.setAppUrl(jSONObject.optString(KEY_APP_URL));
            campaignData.setClickUrl(jSONObject.optString(KEY_CLICK_URL));

            campaignData.setStatus(jSONObject.optInt(KEY_STATUS));
            campaignData.setSortOrder(jSONObject.optInt(KEY_SORT_ORDER));
            campaignData.setLanguage(jSONObject.optString(KEY_LANGUAGE));
            campaignData.setWidth(jSONObject.optInt(KEY_WIDTH));
            campaignData.setImageUrl(jSONObject.optString(KEY_IMAGE_URL));
            campaignData.setHeight(jSONObject.optInt(KEY_HEIGHT));
            campaignData.setIconUrl(jSONObject.optString(KEY_ICON_URL));
            campaignData.setTitle(jSONObject.optString(KEY_TITLE));
            campaignData.setLoopCount(jSONObject.optInt(KEY_LOOP_COUNT));
            campaignData.setAutoPlay(jSONObject.optInt(KEY_AUTO_PLAY));
            campaignData.setTemplate(jSONObject.optString(KEY_TEMPLATE));
            JSONArray jSONArray2 = jSONObject.optJSONArray(KEY_UNIT_ARRAY);
            JSONArray groupArray = jSONObject.optJSONArray(KEY_GROUP_ARRAY);
            // A non-empty group array takes priority: the flat unit array is then ignored
            // entirely, even if it also holds entries.
            if (groupArray != null && groupArray.length() > 0) {
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                while (i2 < groupArray.length()) {
                    JSONObject optJSONObject3 = groupArray.optJSONObject(i2);
                    // getJSONArray throws when a group lacks the unit array, which aborts the rest
                    // of the parse.
                    JSONArray jSONArray3 = optJSONObject3.getJSONArray(KEY_UNIT_ARRAY);
                    ArrayList arrayList2 = new ArrayList();
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        // The top-level click URL, app URL and extra value are passed to every
                        // Campaign, together with campaignData itself and the parameter string.
                        Campaign campaign = Campaign.fromJson(jSONArray3.optJSONObject(i3), jSONObject.optString(KEY_CLICK_URL), jSONObject.optString(KEY_APP_URL), jSONObject.optString(KEY_EXTRA), false, campaignData, str);
                        if (campaign != null) {
                            // Only grouped campaigns receive image, size, language, campaign type
                            // and the two response strings; the flat branch leaves those to
                            // Campaign.fromJson.
                            campaign.setImageUrl(campaignData.getImageUrl());
                            campaign.setHeight(campaignData.getHeight());
                            campaign.setWidth(campaignData.getWidth());
                            campaign.setLanguage(campaignData.getLanguage());
                            campaign.setCampaignType(jSONObject.optInt(KEY_CAMPAIGN_TYPE));
                            campaign.setResponseInfo(jSONObject.optString(StringDecoder.decode("")));
                            campaign.setResponseDetail(jSONObject.optString(StringDecoder.decode("")));
                            // Goes through the clamping getters, so a raw loopCount of 0 reaches
                            // the campaign as 1 and an autoPlay of 2 reaches it as 0.
                            campaign.setLoopCount(campaignData.getLoopCount());
                            campaign.setAutoPlay(campaignData.getAutoPlay());
                            campaign.setTemplate(campaignData.template);
                            campaign.setFlag(optInt2);
                            campaign.setDebug(optString2);
                            campaign.setMode(optInt);
                            campaign.setTrackingUrls(trackingUrls);
                            campaign.setExtraObject(extraObjectJson);
                            arrayList2.add(campaign);
                        } else {
                            // A null Campaign is dropped from the list and records a parse error;
                            // parsing continues with the next entry.
                            campaignData.setParseError(StringDecoder.decode(""));
                        }
                    }
                    UnitGroup unitGroup = new UnitGroup();
                    // Unit and placement ids come from the top level, while status comes from the
                    // group's own object.
                    unitGroup.setUnitId(jSONObject.optString(KEY_UNIT_ID));
                    unitGroup.setPlacementId(jSONObject.optString(KEY_PLACEMENT_ID));
                    unitGroup.setCampaigns(arrayList2);
                    unitGroup.setStatus(optJSONObject3.optInt(KEY_STATUS));
                    arrayList.add(unitGroup);
                    i2++;
                }
                campaignData.setUnitGroups(arrayList);
            } else if (jSONArray2 != null && jSONArray2.length() > 0) {
                ArrayList arrayList3 = new ArrayList();
                int i4 = 0;
                while (i4 < jSONArray2.length()) {
                    // The flat branch builds the same Campaign objects but sets only the shared
                    // mode, flag, tracking and template values on them.
                    Campaign campaign = Campaign.fromJson(jSONArray2.optJSONObject(i4), jSONObject.optString(KEY_CLICK_URL), jSONObject.optString(KEY_APP_URL), jSONObject.optString(KEY_EXTRA), false, campaignData, str);
                    if (campaign != null) {
                        campaign.setFlag(optInt2);
                        campaign.setDebug(optString2);
                        campaign.setMode(optInt);
                        campaign.setTrackingUrls(trackingUrls);
                        campaign.setExtraObject(extraObjectJson);
                        campaign.setLoopCount(campaignData.getLoopCount());
                        campaign.setAutoPlay(campaignData.getAutoPlay());
                        campaign.setTemplate(campaignData.template);
                        arrayList3.add(campaign);
                    } else {
                        campaignData.setParseError(StringDecoder.decode(""));
                    }
                    i4++;
                }
                campaignData.setUnits(arrayList3);
            }
        } catch (Exception e) {
        }
        return campaignData;
    }

    private void setHeight(int i) {
        this.height = i;
    }

    private void setParseError(String str) {
        this.parseError = str;
    }

    private void setTemplateParams(HashMap<String, String> hashMap) {
        this.templateParams = hashMap;
    }

    private void setLoopCount(int i) {
        this.loopCount = i;
    }

    private void setExtraId(String str) {
        this.extraId = str;
    }

    private void setAutoPlay(int i) {
        this.autoPlay = i;
    }

    private void setSignature(String str) {
        this.signature = str;
    }

    private void setSortOrder(int i) {
        this.sortOrder = i;
    }

    private void setToken(String str) {
        this.token = str;
    }

    private void setCampaignType(int i) {
        this.campaignType = i;
    }

    private void setReferrer(String str) {
        this.referrer = str;
    }

    private String getParseError() {
        return this.parseError;
    }

    private void setStatus(int i) {
        this.status = i;
    }

    private void setLanguage(String str) {
        this.language = str;
    }

    private String getExtraId() {
        return this.extraId;
    }

    private void setImageUrl(String str) {
        this.imageUrl = str;
    }

    private String getSignature() {
        return this.signature;
    }

    private void setIconUrl(String str) {
        this.iconUrl = str;
    }

    private String getToken() {
        return this.token;
    }

    private void setTitle(String str) {
        this.title = str;
    }

    private String getReferrer() {
        return this.referrer;
    }

    private void setTemplate(String str) {
        this.template = str;
    }

    private String getLanguage() {
        return this.language;
    }

    private void setAdSource(String str) {
        this.adSource = str;
    }

    private int getWidth() {
        return this.width;
    }

    private void setViewUrl(String str) {
        this.viewUrl = str;
    }

    private String getImageUrl() {
        return this.imageUrl;
    }

    private void setTrackUrl(String str) {
        this.trackUrl = str;
    }

    private int getHeight() {
        return this.height;
    }

    private void setPlacementId(String str) {
        this.placementId = str;
    }

    private String getIconUrl() {
        return this.iconUrl;
    }

    private void setUnitId(String str) {
        this.unitId = str;
    }

    private String getTitle() {
        return this.title;
    }

    private void setPackageName(String str) {
        this.packageName = str;
    }

    private String getTemplate() {
        return this.template;
    }

    private void setAppUrl(String str) {
        this.appUrl = str;
    }

    /**
     * Clamps to at least 1: a stored 0 or negative value returns 1, while 3 returns 3.
     */
    private int getLoopCount() {
        int i = this.loopCount;
        return i > 1 ? i : 1;
    }

    private void setClickUrl(String str) {
        this.clickUrl = str;
    }

    /**
     * Only the exact value 1 enables auto play; 0, 2 or -1 all return 0.
     */
    private int getAutoPlay() {
        int i = this.autoPlay;
        return i != 1 ? 0 : i;
    }

    private String getAdSource() {
        return this.adSource;
    }

    private String getViewUrl() {
        return this.viewUrl;
    }

    private String getTrackUrl() {
        return this.trackUrl;
    }

    private int getSortOrder() {
        return this.sortOrder;
    }

    private List<UnitGroup> getUnitGroups() {
        return this.unitGroups;
    }

    private String getUnitId() {
        return this.unitId;
    }

    public final HashMap<String, String> getExtraMap() {
        return this.extraMap;
    }

    public final HashMap<String, String> getTemplateParams() {
        return this.templateParams;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final int getCampaignType() {
        return this.campaignType;
    }

    /**
     * Builds a delimiter-joined request string from campaign type, OS release, SDK version,
     * device, screen, orientation, language, carrier codes and ids, and keeps it in paramBuffer.
     */
    public final String buildRequestParams() {
        StringBuffer stringBuffer = this.paramBuffer;
        // A non-empty buffer is returned directly, so later calls skip both the debug handler and
        // the two replaceAll passes applied below.
        if (stringBuffer != null && stringBuffer.length() > 0) {
            return this.paramBuffer.toString();
        }
        try {

            String localId = DeviceInfo.getLocalId();
            String mobileNetworkCode = DeviceInfo.getMobileNetworkCode(SdkCore.getInstance().getAppContext());
            String mobileCountryCode = DeviceInfo.getMobileCountryCode(SdkCore.getInstance().getAppContext());
            SdkCore.getInstance().getAppContext();
            String valueOf = String.valueOf(DeviceInfo2.reserved());
            // Screen size is written as width, a separator, then height, taken from the
            // application context.
            String str = DeviceInfo2.getScreenWidth(SdkCore.getInstance().getAppContext()) + StringDecoder.decode("") + DeviceInfo2.getScreenHeight(SdkCore.getInstance().getAppContext());
            // StringBuffer.append changes the buffer in place, so anything appended before a throw
            // stays there and counts as a cached value on the next call.
            this.paramBuffer = this.paramBuffer.append(this.campaignType).append(StringDecoder.decode("")).append(valueOrEmpty(StringDecoder.decode(""))).append(StringDecoder.decode("")).append(valueOrEmpty(Build.VERSION.RELEASE)).append(StringDecoder.decode("")).append(valueOrEmpty(AdConstants.SDK_VERSION)).append(StringDecoder.decode("")).append(valueOrEmpty(DeviceInfo.getModel())).append(StringDecoder.decode("")).append(valueOrEmpty(str)).append(StringDecoder.decode("")).append(valueOrEmpty(Integer.valueOf(DeviceInfo2.getOrientation(SdkInfo.getInstance().getContext())))).append(StringDecoder.decode("")).append(valueOrEmpty(DeviceInfo.getLanguage(SdkInfo.getInstance().getContext()))).append(StringDecoder.decode("")).append(valueOrEmpty(valueOf)).append(StringDecoder.decode("")).append(valueOrEmpty(mobileCountryCode)).append(valueOrEmpty(mobileNetworkCode)).append(StringDecoder.decode("")).append(valueOrEmpty(StringDecoder.decode(""))).append(StringDecoder.decode("")).append(valueOrEmpty(StringDecoder.decode(""))).append(StringDecoder.decode("")).append(valueOrEmpty(DeviceInfo.getDeviceId(SdkCore.getInstance().getAppContext()))).append(StringDecoder.decode("")).append(valueOrEmpty(localId)).append(StringDecoder.decode("")).append(valueOrEmpty("")).append(StringDecoder.decode("")).append(valueOrEmpty(DeviceInfo.getBrand())).append(StringDecoder.decode("")).append(valueOrEmpty("")).append(StringDecoder.decode("")).append(valueOrEmpty("")).append(StringDecoder.decode("")).append(valueOrEmpty(SdkCore.getInstance().getAndroidId() + StringDecoder.decode("") + SdkCore.getInstance().getOaid())).append(StringDecoder.decode(""));
            // When a debug handler exists, its transformed string is returned in place of the
            // buffer text, and the replaceAll passes below are not applied.
            OfferClickHandler debugHandler = SdkCore.getInstance().getDebugHandler();
            if (debugHandler != null) {
                return debugHandler.fillCDataParam(this.paramBuffer.toString());
            }
        } catch (Throwable th) {
        	th.getMessage();
        }
        // Both replaceAll patterns are regular expressions; every match is removed from the copy,
        // while paramBuffer itself keeps the unfiltered text.
        String stringBuffer2 = this.paramBuffer.toString();
        stringBuffer2 = stringBuffer2.replaceAll(StringDecoder.decode(""), "");
        stringBuffer2 = stringBuffer2.replaceAll(StringDecoder.decode(""), "");
        return stringBuffer2;
    }

    /**
     * Reads one query parameter from clickUrl on first use and stores it; any exception yields "".
     */
    public final String getClickId() {
        try {
            if (!TextUtils.isEmpty(this.cachedClickId)) {
                return this.cachedClickId;
            }
            // An empty or null click URL gives "" without touching the cache.
            if (!TextUtils.isEmpty(this.clickUrl)) {
                Uri parse = Uri.parse(this.clickUrl);
                if (parse != null) {
                    // Uri.getQueryParameter returns null when the parameter is absent; the isEmpty
                    // check above then fails, so the lookup repeats on each call.
                    this.cachedClickId = parse.getQueryParameter(StringDecoder.decode(""));
                }
                return this.cachedClickId;
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always returns null; callers must handle a missing request id.
     */
    public String getRequestId() {
        return null;
    }
}
