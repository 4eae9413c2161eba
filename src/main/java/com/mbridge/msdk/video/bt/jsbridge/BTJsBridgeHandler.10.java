package com.mbridge.msdk.video.bt.jsbridge;

import android.text.TextUtils;
import android.view.View;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.MBridgeBTContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import java.util.LinkedHashMap;
import app.log.TextBuilders;
import org.json.JSONObject;
import app.strings.ReflectHelper;

/**
 * BT JS Bridge 事件处理器
 * 处理 JS 调用的 WebView 前进后退与视频播放控制方法
 */
public class BTJsBridgeHandler {
    
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    private static volatile int idCounter = 10000;
    
    public final void goBack(Object obj, JSONObject jSONObject) {
        try {
            String unitId = jSONObject.optString(ReflectHelper.decodeString(""));
            String viewId = jSONObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) { // 如果 viewId 没有缓存 rid，直接拿webView的rid
                WindVaneWebView webView = ((WindVaneCallContext) obj).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject data = jSONObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                return;
            }
            
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View v = viewMap.get(viewId);
                if (v instanceof MBridgeBTWebView) {
                    if (((MBridgeBTWebView) v).webviewGoBack()) {
                        sendEvent(obj, viewId);
                        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                    } else {
                        sendErrorResponse(obj, ReflectHelper.decodeString(""));
                        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                    }
                } else {
                    sendErrorResponse(obj, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable th) {
            sendErrorResponse(obj, th.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), th, tag);
        }
    }
    
    public final void goForward(Object obj, JSONObject jSONObject) {
        try {
            String unitId = jSONObject.optString(ReflectHelper.decodeString(""));
            String viewId = jSONObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) { // 如果 viewId 没有缓存 rid，直接拿webView的rid
                WindVaneWebView webView = ((WindVaneCallContext) obj).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject data = jSONObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View v = viewMap.get(viewId);
                if (v instanceof MBridgeBTWebView) {
                    if (((MBridgeBTWebView) v).webviewGoForward()) {
                        sendEvent(obj, viewId);
                        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                    } else {
                        sendErrorResponse(obj, ReflectHelper.decodeString(""));
                        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                    }
                } else {
                    sendErrorResponse(obj, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable th) {
            sendErrorResponse(obj, th.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), th, tag);
        }
    }
    
    public final void play(Object obj, JSONObject jSONObject) {
        try {
            String unitId = jSONObject.optString(ReflectHelper.decodeString(""));
            String viewId = jSONObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) { // 如果 viewId 没有缓存 rid，直接拿webView的rid
                WindVaneWebView webView = ((WindVaneCallContext) obj).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject data = jSONObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View v = viewMap.get(viewId);
                if (v instanceof MBridgeBTVideoView) {
                    MBridgeBTVideoView videoView = (MBridgeBTVideoView) v;
                    // 遍历视图映射，查找第一个容器并获取事件参数
                    MBridgeBTContainer parent = null;
                    LinkedHashMap<String, View> allViewsMap = getViewMap(unitId, rid);
                    if (allViewsMap.size() > 0) {
                        for (View value : allViewsMap.values()) {
                            if (value instanceof MBridgeBTContainer) {
                                parent = (MBridgeBTContainer) value;
                                break;
                            }
                        }
                    }
                    if (parent != null) {
                        // 使用容器的事件参数
                        videoView.setAdEvents(parent.getAdEvents());
                        videoView.setAdSession(parent.getAdSession());
                        videoView.setVideoEvents(parent.getVideoEvents());
                    }
                    videoView.play();
                    sendEvent(obj, viewId);
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                } else {
                    sendErrorResponse(obj, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable th) {
            sendErrorResponse(obj, th.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), th, tag);
        }
    }
    
    public final void pauseVideo(Object obj, JSONObject jSONObject) {
        try {
            String unitId = jSONObject.optString(ReflectHelper.decodeString(""));
            String viewId = jSONObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) { // 如果 viewId 没有缓存 rid，直接拿webView的rid
                WindVaneWebView webView = ((WindVaneCallContext) obj).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject data = jSONObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View v = viewMap.get(viewId);
                if (v instanceof MBridgeBTVideoView) {
                    ((MBridgeBTVideoView) v).pause();
                    sendEvent(obj, viewId);
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                } else {
                    sendErrorResponse(obj, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable th) {
            sendErrorResponse(obj, th.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), th, tag);
        }
    }
    
    public final void resumeVideo(Object obj, JSONObject jSONObject) {
        try {
            String unitId = jSONObject.optString(ReflectHelper.decodeString(""));
            String viewId = jSONObject.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) { // 如果 viewId 没有缓存 rid，直接拿webView的rid
                WindVaneWebView webView = ((WindVaneCallContext) obj).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject data = jSONObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data == null) {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View v = viewMap.get(viewId);
                if (v instanceof MBridgeBTVideoView) {
                    ((MBridgeBTVideoView) v).resume();
                    sendEvent(obj, viewId);
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                } else {
                    sendErrorResponse(obj, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(obj, ReflectHelper.decodeString(""));
                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable th) {
            sendErrorResponse(obj, th.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), th, tag);
        }
    }
}
