package com.mbridge.msdk.video.bt.jsbridge;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.videocommon.setting.VideoConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.log.TextBuilders;
import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class BTJsBridgeHandler {
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();

    private static volatile int timeoutMillis = 10000;

    private static int counter = 0;

    public final void insertView(Object obj, JSONObject json) {
        try {
            String campaignId = json.optString(StringDecoder.decodeString(""));
            String viewName = json.optString(StringDecoder.decodeString(""));
            String rid = getCachedRid(viewName);

            // Fall back to the rid of the calling web view
            if (TextUtils.isEmpty(rid) && ((WindVaneCallContext) obj).webView != null) {
                rid = ((WindVaneCallContext) obj).webView.getRid();
            }

            JSONObject params = json.optJSONObject(StringDecoder.decodeString(""));
            if (params == null) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                return;
            }

            String targetView = params.optString(StringDecoder.decodeString(""));
            JSONObject rectJson = params.optJSONObject(StringDecoder.decodeString(""));

            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (!viewMap.containsKey(viewName) || !viewMap.containsKey(targetView)) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                return;
            }

            View view = viewMap.get(viewName);
            View targetViewObj = viewMap.get(targetView);

            if (targetViewObj == null || targetViewObj.getParent() == null) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                return;
            }

            ViewGroup parent = (ViewGroup) targetViewObj.getParent();
            int index = parent.indexOfChild(targetViewObj);
            Rect rect = null;
            int viewHeight = 0;
            int viewWidth;

            if (rectJson == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    viewWidth = ((BTBaseView) view).getViewWidth();
                    viewHeight = ((BTBaseView) view).getViewHeight();
                } else {
                    viewWidth = 0;
                }
            } else {
                int rectLeft = rectJson.optInt(StringDecoder.decodeString(""), -999);
                int rectTop = rectJson.optInt(StringDecoder.decodeString(""), -999);
                int rectRight = rectJson.optInt(StringDecoder.decodeString(""), -999);
                int rectBottom = rectJson.optInt(StringDecoder.decodeString(""), -999);
                rect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                viewWidth = rectJson.optInt(StringDecoder.decodeString(""));
                viewHeight = rectJson.optInt(StringDecoder.decodeString(""));
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            if (parent instanceof FrameLayout) {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
            } else if (parent instanceof RelativeLayout) {
                layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            } else if (parent instanceof LinearLayout) {
                layoutParams = new LinearLayout.LayoutParams(-1, -1);
            }

            layoutParams = applyLayoutParams(layoutParams, rect, viewWidth, viewHeight);
            // Insert right above the target view
            parent.addView(view, index + 1, layoutParams);

            sendEvent(obj, viewName);
            sendCallbackWithData(obj, StringDecoder.decodeString(""), viewName);
            SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName + StringDecoder.decodeString("") + targetView);

        } catch (Throwable t) {
            sendErrorResponse(obj, t.getMessage());
            String message = StringDecoder.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), t, message);
        }
    }

    public final void loadWebView(Object obj, JSONObject json) {
        try {
            String campaignId = json.optString(StringDecoder.decodeString(""));
            String viewName = json.optString(StringDecoder.decodeString(""));
            String rid = getCachedRid(viewName);

            if (TextUtils.isEmpty(rid) && ((WindVaneCallContext) obj).webView != null) {
                rid = ((WindVaneCallContext) obj).webView.getRid();
            }

            JSONObject params = json.optJSONObject(StringDecoder.decodeString(""));
            if (params == null) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                return;
            }

            JSONObject webContent = params.optJSONObject(StringDecoder.decodeString(""));
            if (webContent == null) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                return;
            }

            String webUrl = webContent.optString(StringDecoder.decodeString(""));
            String filePath = webContent.optString(StringDecoder.decodeString(""));
            String html = webContent.optString(StringDecoder.decodeString(""));

            if (TextUtils.isEmpty(webUrl) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(html)) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                return;
            }

            JSONArray campaignArray = webContent.optJSONArray(StringDecoder.decodeString(""));
            CampaignEx campaign = null;
            ArrayList<CampaignEx> campaigns = new ArrayList<>();

            if (campaignArray != null && campaignArray.length() > 0) {
                int length = campaignArray.length();
                for (int i = 0; i < length; i++) {
                    CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(campaignArray.getJSONObject(i));
                    campaign = campaignEx;
                    if (campaignEx != null) {
                        campaign.setCampaignUnitId(campaignId);
                        campaigns.add(campaign);
                    }
                }
            }

            String s = webContent.optString(StringDecoder.decodeString(""));
            JSONObject rewardSettingJson = webContent.optJSONObject(StringDecoder.decodeString(""));
            VideoConfig rewardUnitSetting = VideoConfig.parseConfig(rewardSettingJson);

            if (rewardUnitSetting != null) {
                rewardUnitSetting.setCampaignId(s);
            }

            JSONObject rectJson = json.optJSONObject(StringDecoder.decodeString(""));
            Rect rect = new Rect(-999, -999, -999, -999);
            int viewWidth;
            int viewHeight;

            if (rectJson != null) {
                int rectLeft = rectJson.optInt(StringDecoder.decodeString(""), -999);
                int rectTop = rectJson.optInt(StringDecoder.decodeString(""), -999);
                int rectRight = rectJson.optInt(StringDecoder.decodeString(""), -999);
                int rectBottom = rectJson.optInt(StringDecoder.decodeString(""), -999);
                rect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                viewWidth = rectJson.optInt(StringDecoder.decodeString(""));
                viewHeight = rectJson.optInt(StringDecoder.decodeString(""));
            } else {
                viewHeight = 0;
                viewWidth = 0;
            }

            int delayTime = webContent.optInt(StringDecoder.decodeString(""), 0);
            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);

            if (viewMap.containsKey(viewName)) {
                View view = viewMap.get(viewName);
                if (view instanceof MBridgeBTWebView) {
                    MBridgeBTWebView webView = (MBridgeBTWebView) view;
                    webView.setHtml(html);
                    webView.setFilePath(filePath);
                    webView.setFileURL(webUrl);
                    webView.setRect(rect);
                    webView.setLayout(viewWidth, viewHeight);
                    webView.setCampaigns(campaigns);
                    webView.setRewardUnitSetting(rewardUnitSetting);
                    webView.webviewLoad(delayTime);
                    sendEvent(obj, viewName);
                    SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                } else {
                    sendErrorResponse(obj, StringDecoder.decodeString(""));
                    SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                }
            } else {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
            }

        } catch (Throwable t) {
            sendErrorResponse(obj, t.getMessage());
            String message = StringDecoder.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), t, message);
        }
    }

    public final void reloadWebView(Object obj, JSONObject json) {
        try {
            String campaignId = json.optString(StringDecoder.decodeString(""));
            String viewName = json.optString(StringDecoder.decodeString(""));
            String rid = getCachedRid(viewName);

            if (TextUtils.isEmpty(rid) && ((WindVaneCallContext) obj).webView != null) {
                rid = ((WindVaneCallContext) obj).webView.getRid();
            }

            JSONObject params = json.optJSONObject(StringDecoder.decodeString(""));
            if (params == null) {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                return;
            }

            LinkedHashMap<String, View> viewMap = getViewMap(campaignId, rid);
            if (viewMap.containsKey(viewName)) {
                View view = viewMap.get(viewName);
                if (view instanceof MBridgeBTWebView) {
                    MBridgeBTWebView webView = (MBridgeBTWebView) view;
                    if (webView.webviewReload()) {
                        sendEvent(obj, viewName);
                        SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                    } else {
                        sendErrorResponse(obj, StringDecoder.decodeString(""));
                        SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                    }
                } else {
                    sendErrorResponse(obj, StringDecoder.decodeString(""));
                    SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
                }
            } else {
                sendErrorResponse(obj, StringDecoder.decodeString(""));
                SdkLog.log(StringDecoder.decodeString(""), StringDecoder.decodeString("") + viewName);
            }
        } catch (Throwable t) {
            sendErrorResponse(obj, t.getMessage());
            String message = StringDecoder.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), t, message);
        }
    }

}
