package com.mbridge.msdk.video.bt.jsbridge;

import app.log.TextBuilders;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.video.signal.handler.CampaignSignalHandler;
import com.mbridge.msdk.videocommon.setting.VideoConfig;
import com.mbridge.msdk.videocommon.reward.RewardInfo;
import java.util.LinkedHashMap;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class BTJsBridgeHandler {
    private static int notchLeft;
    private static int notchTop;
    private static LinkedHashMap<String, String> ridCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, CampaignEx> campaignCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, VideoConfig> campaignMap = new LinkedHashMap<>();
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    private static LinkedHashMap<String, Integer> intCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    private static volatile int timeoutMillis = 10000;
    private static int counter = 0;
    private static String currentRid = "";

    public final void insertView(Object context, JSONObject jsonData, boolean detachFirst) {
        try {
            String unitId = jsonData.optString(ReflectHelper.decodeString(""));
            String instanceId = jsonData.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) context).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject attributes = jsonData.optJSONObject(ReflectHelper.decodeString(""));
            if (attributes == null) {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                return;
            }
            String targetId = attributes.optString(ReflectHelper.decodeString(""));
            JSONObject rectData = attributes.optJSONObject(ReflectHelper.decodeString(""));
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(instanceId) && viewMap.containsKey(targetId)) {
                View view = viewMap.get(instanceId);
                View targetView = viewMap.get(targetId);
                if (targetView != null && targetView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) targetView.getParent();
                    int indexOfChild = parent.indexOfChild(targetView);
                    Rect rect = null;
                    int fallbackIndex = 0;
                    int viewWidth;
                    int viewHeight;
                    if (rectData == null) {
                        if (view instanceof BTBaseView) {
                            rect = ((BTBaseView) view).getRect();
                            viewWidth = ((BTBaseView) view).getViewWidth();
                            viewHeight = ((BTBaseView) view).getViewHeight();
                        } else {
                            viewWidth = 0;
                            viewHeight = 0;
                        }
                    } else {
                        int left = rectData.optInt(ReflectHelper.decodeString(""), -999);
                        int top = rectData.optInt(ReflectHelper.decodeString(""), -999);
                        int right = rectData.optInt(ReflectHelper.decodeString(""), -999);
                        int bottom = rectData.optInt(ReflectHelper.decodeString(""), -999);
                        rect = new Rect(left, top, right, bottom);
                        viewWidth = rectData.optInt(ReflectHelper.decodeString(""));
                        viewHeight = rectData.optInt(ReflectHelper.decodeString(""));
                    }
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                    if (parent instanceof FrameLayout) {
                        params = new FrameLayout.LayoutParams(-1, -1);
                    } else if (parent instanceof RelativeLayout) {
                        params = new RelativeLayout.LayoutParams(-1, -1);
                    } else if (parent instanceof LinearLayout) {
                        params = new LinearLayout.LayoutParams(-1, -1);
                    }
                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(params, rect, viewWidth, viewHeight);
                    if (detachFirst) {
                        ViewUtils.removeFromParent(view);
                    }
                    // the new view goes just before the target view in its parent
                    parent.addView(view, --indexOfChild > -1 ? indexOfChild : fallbackIndex, layoutParams);
                    sendEvent(context, instanceId);
                    sendCallbackWithData(context, ReflectHelper.decodeString(""), instanceId);
                    SdkLog.d(ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString("") + instanceId);
                } else {
                    sendErrorResponse(context, ReflectHelper.decodeString(""));
                    SdkLog.d(ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString("")
                            + instanceId);
                }
            } else {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString("")
                        + instanceId);
            }
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final String getUnitId(String id) {
        return cache.containsKey(id) ? cache.get(id) : "";
    }

    public final void createVideoView(Object context, JSONObject jsonData) {
        try {
            String unitId = jsonData.optString(ReflectHelper.decodeString(""));
            JSONObject settings = jsonData.optJSONObject(ReflectHelper.decodeString(""));
            if (settings == null || TextUtils.isEmpty(unitId)) {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                return;
            }
            String unitCampaignRid = "";
            CampaignEx parsedCampaign = CampaignEx.parseCampaignWithBackData(settings.optJSONObject(ReflectHelper.decodeString("")));
            if (parsedCampaign != null && !TextUtils.isEmpty(unitId)) {
                parsedCampaign.setCampaignUnitId(unitId);
                unitCampaignRid = parsedCampaign.getRequestId();
            }
            int showTime = settings.optInt(ReflectHelper.decodeString(""), 0);
            int buttonVisibility = settings.optInt(ReflectHelper.decodeString(""), 0);
            int replyCount = settings.optInt(ReflectHelper.decodeString(""), 0);
            int orientation = settings.optInt(ReflectHelper.decodeString(""), 1);
            int progressBarVisibility = settings.optInt(ReflectHelper.decodeString(""), 0);
            MBridgeBTVideoView videoView = new MBridgeBTVideoView(SdkController.getInstance().getContext());
            try {
                CampaignSignalHandler signalHandler = (CampaignSignalHandler) ((WindVaneCallContext) context).webView.getObject();
                videoView.setAdEvents(signalHandler.getAdEvents());
                videoView.setAdSession(signalHandler.getAdSession());
                videoView.setVideoEvents(signalHandler.getVideoEvents());
            } catch (Exception e) {
                SdkLog.e(ReflectHelper.decodeString(""), e.getMessage());
            }
            videoView.setCampaign(parsedCampaign);
            videoView.setUnitId(unitId);
            videoView.setShowMute(buttonVisibility);
            videoView.setShowTime(showTime);
            videoView.setShowClose(replyCount);
            videoView.setOrientation(orientation);
            videoView.setProgressBarState(progressBarVisibility);
            WindVaneWebView webView = ((WindVaneCallContext) context).webView;
            if (webView != null) {
                unitCampaignRid = webView.getRid();
                videoView.setCreateWebView(webView);
            }
            String rid = unitCampaignRid;
            LinkedHashMap<String, View> viewContainer = getViewMap(unitId, rid);
            String instanceId = nextInstanceId();
            ridCache.put(instanceId, rid);
            videoView.setInstanceId(instanceId);
            viewContainer.put(instanceId, videoView);
            videoView.preLoadData();
            if (parsedCampaign == null) {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            } else {
                sendEvent(context, instanceId);
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + instanceId);
            }
            BTVideoTracker.INSTANCE.update();
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void createContainer(Object context, JSONObject jsonData) {
        try {
            String unitId = jsonData.optString(ReflectHelper.decodeString(""));
            JSONObject settings = jsonData.optJSONObject(ReflectHelper.decodeString(""));
            if (settings == null || TextUtils.isEmpty(unitId)) {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                return;
            }
            int mute = settings.optInt(ReflectHelper.decodeString(""));
            String rid = "";
            CampaignEx campaign = CampaignEx.parseCampaignWithBackData(settings.optJSONObject(ReflectHelper.decodeString("")));
            if (campaign != null && !TextUtils.isEmpty(unitId)) {
                campaign.setCampaignUnitId(unitId);
                rid = campaign.getRequestId();
            }
            VideoConfig rewardSetting = VideoConfig.parseConfig(settings.optJSONObject(ReflectHelper.decodeString("")));
            if (rewardSetting != null) {
                rewardSetting.setCampaignId(unitId);
            }
            String userId = settings.optString(ReflectHelper.decodeString(""));
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) context).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            LinkedHashMap<String, View> viewContainer = getViewMap(unitId, rid);
            String instanceId = nextInstanceId();
            ridCache.put(instanceId, rid);
            MBTempContainer container = new MBTempContainer(SdkController.getInstance().getContext());
            try {
                CampaignSignalHandler signalHandler = (CampaignSignalHandler) ((WindVaneCallContext) context).webView.getObject();
                container.setAdEvents(signalHandler.getAdEvents());
                container.setAdSession(signalHandler.getAdSession());
                container.setVideoEvents(signalHandler.getVideoEvents());
            } catch (Exception e) {
                SdkLog.e(ReflectHelper.decodeString(""), e.getMessage());
            }
            container.setInstanceId(instanceId);
            container.setUnitId(unitId);
            container.setCampaign(campaign);
            container.setRewardUnitSetting(rewardSetting);
            container.setBigOffer(true);
            if (!TextUtils.isEmpty(userId)) {
                container.setUserId(userId);
            }
            JSONObject rewardData = settings.optJSONObject(ReflectHelper.decodeString(""));
            if (rewardData != null) {
                String rewardId = rewardData.optString(ReflectHelper.decodeString(""));
                RewardInfo reward = new RewardInfo(rewardData.optString(ReflectHelper.decodeString("")),
                        rewardData.optInt(ReflectHelper.decodeString("")));
                if (!TextUtils.isEmpty(rewardId)) {
                    container.setRewardId(rewardId);
                }
                if (!TextUtils.isEmpty(reward.getName())) {
                    container.setReward(reward);
                }
            }
            String extraData = settings.optString(ReflectHelper.decodeString(""));
            if (!TextUtils.isEmpty(extraData)) {
                container.setDeveloperExtraData(extraData);
            }
            container.setMute(mute);
            viewContainer.put(instanceId, container);
            BTJsBridgeHandler.cache.put(instanceId, unitId);
            campaignCache.put(instanceId, campaign);
            campaignMap.put(instanceId, rewardSetting);
            sendEvent(context, instanceId);
            SdkLog.d(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("") + instanceId);
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void removeActivity(String unitId) {
        activities.remove(unitId);
    }

    public final int getState(String id) {
        return intCache.containsKey(id) ? intCache.get(id) : 2;
    }

    public final void removeView(Object context, JSONObject jsonData) {
        try {
            String unitId = jsonData.optString(ReflectHelper.decodeString(""));
            String instanceId = jsonData.optString(ReflectHelper.decodeString(""));
            if (jsonData.optJSONObject(ReflectHelper.decodeString("")) == null
                    || TextUtils.isEmpty(unitId)) {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                return;
            }
            String rid = getCachedRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) context).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap != null && viewMap.containsKey(instanceId)) {
                View view = viewMap.get(instanceId);
                viewMap.remove(instanceId);
                if (view != null && view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                    }
                    // child BT views are unregistered and destroyed along with their container
                    if (view instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) view;
                        if (group.getChildCount() > 0) {
                            int childCount = group.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                View childAt = group.getChildAt(index);
                                if (childAt instanceof MBridgeBTWebView) {
                                    viewMap.remove(((MBridgeBTWebView) childAt).getInstanceId());
                                    ((MBridgeBTWebView) childAt).onDestory();
                                } else if (childAt instanceof MBridgeBTVideoView) {
                                    viewMap.remove(((MBridgeBTVideoView) childAt).getInstanceId());
                                    ((MBridgeBTVideoView) childAt).onDestory();
                                } else if (childAt instanceof MBTempContainer) {
                                    viewMap.remove(((MBTempContainer) childAt).getInstanceId());
                                    ((MBTempContainer) childAt).onDestroy();
                                }
                            }
                        }
                    }
                }
                if (view instanceof MBTempContainer) {
                    ((MBTempContainer) view).onDestroy();
                }
                if (view instanceof MBridgeBTWebView) {
                    ((MBridgeBTWebView) view).onDestory();
                }
                if (view instanceof MBridgeBTVideoView) {
                    ((MBridgeBTVideoView) view).onDestory();
                }
                sendEvent(context, instanceId);
                sendCallbackWithData(context, ReflectHelper.decodeString(""), instanceId);
                SdkLog.d(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString("") + instanceId);
            } else {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            SdkLog.d(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
        }
    }
}
