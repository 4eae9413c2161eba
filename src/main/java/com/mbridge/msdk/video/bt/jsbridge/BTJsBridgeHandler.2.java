package com.mbridge.msdk.video.bt.jsbridge;

import app.log.TextBuilders;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import app.strings.ReflectHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTLayout;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.videocommon.reward.RewardInfo;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * MBridge Jsbridge class.
 */
public class BTJsBridgeHandler {

    private static ConcurrentHashMap<String, LinkedHashMap<String, View>> containerMap =
            new ConcurrentHashMap<>();
    private static LinkedHashMap<String, String> cache =
            new LinkedHashMap<String, String>();
    private static volatile int timeoutMillis = 10000;
    private static int counter = 0;

    /**
     * Checks that the call carries a data object.
     */
    public final void validateParams(Object object, JSONObject jsonObject) {
        try {
            jsonObject.optString(ReflectHelper.decodeString(""));
            if (jsonObject.optJSONObject(ReflectHelper.decodeString("")) == null) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
        }
    }

    /**
     * Checks the params; answers with an error in both outcomes.
     */
    public final void checkParamsWithResult(Object object, JSONObject jsonObject) {
        try {
            jsonObject.optString(ReflectHelper.decodeString(""));
            jsonObject.optString(ReflectHelper.decodeString(""));
            if (jsonObject.optJSONObject(ReflectHelper.decodeString("")) == null) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }
            sendErrorResponse(object, ReflectHelper.decodeString(""));
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
        }
    }

    /**
     * API for preload container
     * if any error happens, we must callback with error message
     */
    public final void preloadContainer(Object object, JSONObject jsonObject) {
        try {
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String key = jsonObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(key);
            if (TextUtils.isEmpty(rid)) {
                final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
                if (wv != null) {
                    rid = wv.getRid();
                }
            }
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }

            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if(viewMap.containsKey(key)) {
               final View view = viewMap.get(key);
               if(view instanceof MBTempContainer) {
                   ((MBTempContainer)view).preload();
                   sendEvent(object, key);
               } else {
                   sendErrorResponse(object, ReflectHelper.decodeString(""));
               }
            } else {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            final String msg = e.getMessage();
            sendErrorResponse(object, msg);
            String logMessage = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, logMessage);
        }
    }


    /**
     * API for remove all container
     */
    public final void closeContainer(Object object, JSONObject jsonObject) {
        try {
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String key = jsonObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(key);
            if (TextUtils.isEmpty(rid)) {
                final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
                if (wv != null) {
                    rid = wv.getRid();
                }
            }

            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }

            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.size() > 0) {
                MBridgeBTContainer targetView = null;
                for (View view : viewMap.values()) {

                    // remember the container, destroy the other views
                    if (view instanceof MBridgeBTContainer) {
                        targetView = ((MBridgeBTContainer)view);
                    } else if(view instanceof MBridgeBTWebView) {
                        ((MBridgeBTWebView)view).onDestory();
                    } else if(view instanceof MBridgeBTVideoView) {
                        ((MBridgeBTVideoView)view).getInstanceId();
                        BTVideoManager.INSTANCE.refresh();
                        ((MBridgeBTVideoView)view).onDestory();
                    } else if (view instanceof MBTempContainer) {
                        ((MBTempContainer)view).onDestroy();
                    }
                }

                if (targetView != null) {
                    targetView.onAdClose();
                    containerMap.remove(viewMap);
                    //remove it anyway
                    viewMap.clear();
                    containerMap.remove(unitId + ReflectHelper.decodeString("") + rid);
                    sendEvent(object, key);
                } else {
                    sendErrorResponse(object, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                }

            } else {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + unitId);
            }
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
            String logMessage = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, logMessage);
        }
    }

    /**
     * API for dispatch message
     */
    public final void dispatchBroadcast(Object object, JSONObject jsonObject) {
        try {
            String rid = "";
            final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
            if (wv != null) {
                rid = wv.getRid();
            }
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String name = jsonObject.optString(ReflectHelper.decodeString(""));
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap == null || viewMap.size() <= 0) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }
            for (View view : viewMap.values()) {
                if(view instanceof MBridgeBTWebView){
                    ((MBridgeBTWebView)view).broadcast(name, data);
                }
                if (view instanceof MBridgeBTLayout) {
                    ((MBridgeBTLayout)view).broadcast(name, data);
                }
            }
            sendEvent(object, "");
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
            String logMessage = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, logMessage);
        }
    }

    /**
     * API for updating the reward info of a container
     */
    public final void updateRewardInfo(Object object, JSONObject jsonObject) {
        try {
            String rid = "";
            final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
            if (wv != null) {
                rid = wv.getRid();
            }
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String key = jsonObject.optString(ReflectHelper.decodeString(""));
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            final String userId = data.optString(ReflectHelper.decodeString(""));
            final boolean expired = data.optBoolean(ReflectHelper.decodeString(""));
            final JSONObject rewardJson = data.optJSONObject(ReflectHelper.decodeString(""));
            final String extraData = data.optString(ReflectHelper.decodeString(""));
            RewardInfo rewardInfo = null;
            String rewardId = "";
            if (null != rewardJson) {
                rewardInfo = new RewardInfo(rewardJson.optString(ReflectHelper.decodeString("")),
                        rewardJson.optInt(ReflectHelper.decodeString("")));
                rewardId = rewardJson.optString(ReflectHelper.decodeString(""));
            }

            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.size() > 0 && cache.containsKey(key)) {
                final View view = viewMap.get(key);
                if(view instanceof MBTempContainer) {
                    ((MBTempContainer)view).setReward(rewardInfo);
                    ((MBTempContainer)view).setUserId(userId);
                    ((MBTempContainer)view).setRewardId(rewardId);
                    ((MBTempContainer)view).setCampaignExpired(expired);
                    if (!TextUtils.isEmpty(extraData)) {
                        ((MBTempContainer)view).setDeveloperExtraData(extraData);
                    }
                    sendEvent(object, key);
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + key);
                } else {
                    sendErrorResponse(object, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + key);
                }
            } else {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + key);
            }
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
            String logMessage = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, logMessage);
        }

    }

    /**
     * API for notifying the web view inside a container
     */
    public final void notifyWebView(Object object, JSONObject jsonObject) {
        try {
            String rid = "";
            final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
            if (wv != null) {
                rid = wv.getRid();
            }
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String key = jsonObject.optString(ReflectHelper.decodeString(""));
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            final String name = data.optString(ReflectHelper.decodeString(""));
            JSONObject noticeData = data.optJSONObject(ReflectHelper.decodeString(""));
            if (noticeData == null) {
                noticeData = new JSONObject();
            }

            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);

            if (viewMap.size() > 0) {
                final View view = viewMap.get(key);
                if(view instanceof ViewGroup) {
                    final int childCount = ((ViewGroup)view).getChildCount();
                    for(int i = 0; i < childCount; i++) {
                        final View content = ((ViewGroup)view).getChildAt(i);
                        if(content instanceof WindVaneWebView) {
                          WindVaneBridge.getInstance().fireEvent((WindVaneWebView) content, name,
                                  Base64.encodeToString(noticeData.toString().getBytes(), 2));
                          sendEvent(object, key);
                          SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + key);
                          return;
                        }
                    }
                }
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + key);
            } else {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        } catch(Throwable e) {
            sendErrorResponse(object, e.getMessage());
            String logMessage = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, logMessage);
        }
    }

    public final void parseBackData(Object object, JSONObject jsonObject) {
        try {
            final JSONObject data =
                    jsonObject.optJSONObject(ReflectHelper.decodeString(""));

            if (null == data) {
                sendErrorResponse(
                        object,
                        ReflectHelper.decodeString(""));
                return;
            }

            final CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(data);

            if (null == campaignEx) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }

            Thread thread = new Thread(new CampaignSaveTask(this, campaignEx));
            thread.start();

            sendEvent(object, "");
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
        }

    }
}
