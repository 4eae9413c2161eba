package com.mbridge.msdk.video.bt.jsbridge;

import app.log.TextBuilders;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.db.ResourceDao;
import com.mbridge.msdk.foundation.download.download.H5DownLoadManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.ResourceRecord;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.ResourceFileUtils;
import com.mbridge.msdk.foundation.tools.JsonArrayUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.mbridge.msdk.video.bt.module.MBridgeBTNativeEC;
import com.mbridge.msdk.video.signal.handler.CampaignSignalHandler;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import java.io.File;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class BTJsBridgeHandler {
    private static LinkedHashMap<String, String> ridCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, CampaignEx> campaignCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    private static volatile int timeoutMillis = 10000;
    private static int notchLeft;
    private static int notchTop;
    private static int notchRight;
    private static int notchBottom;
    private static int notchCorner;

    public final void sendResourceInfo(Object windVaneContext, JSONObject data) {
        JSONObject responseData = new JSONObject();
        if (data == null) {
            try {
                responseData.put(ReflectHelper.decodeString(""), 1);
                responseData.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(responseData.toString().getBytes(), Base64.NO_WRAP));
            } catch (JSONException e) {
                SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage());
            }
        } else {
            try {
                responseData.put(ReflectHelper.decodeString(""), 0);
                responseData.put(ReflectHelper.decodeString(""), "");
                JSONArray inputDataArray = data.getJSONArray(ReflectHelper.decodeString(""));
                if (inputDataArray == null || inputDataArray.length() <= 0) {
                    try {
                        responseData.put(ReflectHelper.decodeString(""), 1);
                        responseData.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(responseData.toString().getBytes(), Base64.NO_WRAP));
                    } catch (JSONException e) {
                        SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage());
                    }
                } else {
                    JSONArray outputDataArray = new JSONArray();
                    int count = inputDataArray.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject itemData = inputDataArray.getJSONObject(i);
                        String itemId = itemData.optString(ReflectHelper.decodeString(""), "");
                        int type = itemData.getInt(ReflectHelper.decodeString(""));
                        JSONObject itemResultObj = new JSONObject();
                        if (type == 1 && !TextUtils.isEmpty(itemId)) {
                            JSONObject typeObj = new JSONObject();
                            ResourceRecord campaign = ResourceDao.getInstance(CampaignDbHelper.getInstance(SdkController.getInstance().getContext())).query(itemId);
                            if (campaign != null) {
                                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                typeObj.put(ReflectHelper.decodeString(""), 1);
                                typeObj.put(ReflectHelper.decodeString(""), campaign.getUrl());
                                String resource = campaign.getPath();
                                if (TextUtils.isEmpty(resource)) {
                                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                    typeObj.put(ReflectHelper.decodeString(""), "");
                                    typeObj.put(ReflectHelper.decodeString(""), "");
                                } else {
                                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                    typeObj.put(ReflectHelper.decodeString(""), resource);
                                    typeObj.put(ReflectHelper.decodeString(""), resource);
                                }
                                if (campaign.getState() == 5) {
                                    typeObj.put(ReflectHelper.decodeString(""), 1);
                                } else {
                                    typeObj.put(ReflectHelper.decodeString(""), 0);
                                }
                                itemResultObj.put(itemId, typeObj);
                                outputDataArray.put(itemResultObj);
                            } else {
                                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                            }
                        } else if (type == 2 && !TextUtils.isEmpty(itemId)) {
                            JSONObject typeObj = new JSONObject();
                            typeObj.put(ReflectHelper.decodeString(""), 2);
                            typeObj.put(ReflectHelper.decodeString(""), H5DownLoadManager.getInstance().getH5ResAddress(itemId) == null ? "" : H5DownLoadManager.getInstance().getH5ResAddress(itemId));
                            itemResultObj.put(itemId, typeObj);
                            outputDataArray.put(itemResultObj);
                        } else if (type == 3 && !TextUtils.isEmpty(itemId)) {
                            String resource = "";
                            try {
                                File file = new File(itemId);
                                if (file.exists() && file.isFile() && file.canRead()) {
                                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + itemId);
                                    resource = ReflectHelper.decodeString("") + itemId;
                                }
                            } catch (Throwable e) {
                                if (MBridgeConstans.DEBUG) {
                                    e.printStackTrace();
                                }
                            }
                            JSONObject typeObj = new JSONObject();
                            typeObj.put(ReflectHelper.decodeString(""), 3);
                            typeObj.put(ReflectHelper.decodeString(""), resource);
                            itemResultObj.put(itemId, typeObj);
                            outputDataArray.put(itemResultObj);
                        } else if (type == 4 && !TextUtils.isEmpty(itemId)) {
                            JSONObject typeObj = new JSONObject();
                            typeObj.put(ReflectHelper.decodeString(""), 4);
                            typeObj.put(ReflectHelper.decodeString(""), ResourceFileUtils.getFilePath(itemId) == null ? "" : ResourceFileUtils.getFilePath(itemId));
                            itemResultObj.put(itemId, typeObj);
                            outputDataArray.put(itemResultObj);
                        }
                    }
                    responseData.put(ReflectHelper.decodeString(""), outputDataArray);
                    WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(responseData.toString().getBytes(), Base64.NO_WRAP));
                }
            } catch (Throwable e) {
                try {
                    responseData.put(ReflectHelper.decodeString(""), 1);
                    responseData.put(ReflectHelper.decodeString(""), e.getLocalizedMessage());
                    WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(responseData.toString().getBytes(), Base64.NO_WRAP));
                } catch (JSONException e1) {
                    SdkLog.debug(ReflectHelper.decodeString(""), e1.getMessage());
                }
            }
        }
    }

    public final void preloadCampaign(final Object windVaneContext, JSONObject data) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + data);
        try {
            final String unitId = data.optString(ReflectHelper.decodeString(""));
            JSONObject campaignObj = data.optJSONObject(ReflectHelper.decodeString(""));
            if (campaignObj != null && !TextUtils.isEmpty(unitId)) {
                CampaignEx campaign = CampaignEx.parseCampaignWithBackData(campaignObj.optJSONObject(ReflectHelper.decodeString("")));
                String ridTemp = "";
                if (campaign != null && !TextUtils.isEmpty(unitId)) {
                    campaign.setCampaignUnitId(unitId);
                    ridTemp = campaign.getRequestId();
                }
                VideoConfig videoConfig = VideoConfig.parse(campaignObj.optJSONObject(ReflectHelper.decodeString("")));
                if (videoConfig != null) {
                    videoConfig.setUnitId(unitId);
                }
                final MBridgeBTNativeEC btView = new MBridgeBTNativeEC(SdkController.getInstance().getContext());
                btView.setCampaign(campaign);
                CampaignSignalHandler campaignSignalHandler = new CampaignSignalHandler(null, campaign);
                campaignSignalHandler.setUnitId(unitId);
                btView.setJSCommon(campaignSignalHandler);
                btView.setUnitId(unitId);
                btView.setRewardUnitSetting(videoConfig);
                String rid = ridTemp;
                // the calling web view's request id takes precedence over the campaign's
                WindVaneWebView windVaneWebView = ((WindVaneCallContext) windVaneContext).webView;
                if (windVaneWebView != null) {
                    rid = windVaneWebView.getRid();
                    btView.setCreateWebView(windVaneWebView);
                }
                AbstractMap viewMap = getViewMap(unitId, rid);
                String instance = nextInstanceId();
                ridCache.put(instance, rid);
                btView.setInstanceId(instance);
                viewMap.put(instance, btView);
                btView.preLoadData();
                if (campaign == null) {
                    sendErrorResponse(windVaneContext, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                } else {
                    sendEvent(windVaneContext, instance);
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + instance);
                }
            } else {
                sendErrorResponse(windVaneContext, ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(windVaneContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final CampaignEx getCampaign(String instance) {
        if (campaignCache.containsKey(instance)) {
            return campaignCache.get(instance);
        }
        return null;
    }

    public final String nextInstanceId() {
        timeoutMillis++;
        int id = timeoutMillis;
        return String.valueOf(id);
    }

    private static int counter = 0;
    private static int errorCode = 1;
    private static String currentRid = "";

    public final void setSizeParams(int left, int top, int right, int bottom, int corner) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + String.format(ReflectHelper.decodeString(""), left, top, right, bottom, corner));
        currentRid = JsonArrayUtils.toJsonString(left, top, right, bottom, corner);
        notchLeft = left;
        notchTop = top;
        notchRight = right;
        notchBottom = bottom;
        notchCorner = corner;
    }

    public final void sendStatus(WebView webView, String result) {
        try {
            JSONObject msgObject = new JSONObject();
            msgObject.put(ReflectHelper.decodeString(""), errorCode);
            msgObject.put(ReflectHelper.decodeString(""), result);
            msgObject.put(ReflectHelper.decodeString(""), new JSONObject());
            WindVaneBridge.getInstance().callback(webView, Base64.encodeToString(msgObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public final void sendEventResult(WebView webView, String event, String result) {
        try {
            JSONObject msgObject = new JSONObject();
            msgObject.put(ReflectHelper.decodeString(""), counter);
            JSONObject resultObject = new JSONObject();
            resultObject.put(ReflectHelper.decodeString(""), result);
            msgObject.put(ReflectHelper.decodeString(""), resultObject);
            WindVaneBridge.getInstance().fireEvent(webView, event, Base64.encodeToString(msgObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sendStatus(webView, e.getMessage());
            SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public final void sendEvent(Object windVaneContext, String event) {
        try {
            JSONObject msgObject = new JSONObject();
            msgObject.put(ReflectHelper.decodeString(""), counter);
            JSONObject resultObject = new JSONObject();
            resultObject.put(ReflectHelper.decodeString(""), event);
            msgObject.put(ReflectHelper.decodeString(""), resultObject);
            WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(msgObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sendErrorResponse(windVaneContext, e.getMessage());
            SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

}
