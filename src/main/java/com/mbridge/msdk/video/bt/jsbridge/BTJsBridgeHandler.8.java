package com.mbridge.msdk.video.bt.jsbridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import java.util.LinkedHashMap;
import app.log.TextBuilders;
import org.json.JSONObject;
import app.strings.ReflectHelper;

// JS bridge handlers that bring views to the front, hide or show them, and set their
// background colour, alpha and scale, then report the outcome back to the web page.
public class BTJsBridgeHandler {
    private static int counter;
    private static int state;
    private static int mode;
    private static LinkedHashMap<String, String> stringCache = new LinkedHashMap<>();
    private static volatile int baseId = 10000;

    public final void bringToFront(Object viewContext, JSONObject params) {
        try {
            String unitId = params.optString(ReflectHelper.decodeString(""));
            String viewId = params.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) viewContext).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject viewInfo = params.optJSONObject(ReflectHelper.decodeString(""));
            if (viewInfo == null) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null && view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.bringChildToFront(view);
                        sendEvent(viewContext, viewId);
                        sendCallbackWithData(viewContext, ReflectHelper.decodeString(""), viewId);
                        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                    } else {
                        sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                    }
                } else {
                    sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                }
            } else {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(viewContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void hide(Object viewContext, JSONObject params) {
        try {
            String unitId = params.optString(ReflectHelper.decodeString(""));
            String viewId = params.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) viewContext).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject viewInfo = params.optJSONObject(ReflectHelper.decodeString(""));
            if (viewInfo == null) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null) {
                    view.setVisibility(View.GONE);
                    sendEvent(viewContext, viewId);
                    sendCallbackWithData(viewContext, ReflectHelper.decodeString(""), viewId);
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                } else {
                    sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                }
            } else {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(viewContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void show(Object viewContext, JSONObject params) {
        try {
            String unitId = params.optString(ReflectHelper.decodeString(""));
            String viewId = params.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) viewContext).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject viewInfo = params.optJSONObject(ReflectHelper.decodeString(""));
            if (viewInfo == null) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    sendEvent(viewContext, viewId);
                    sendCallbackWithData(viewContext, ReflectHelper.decodeString(""), viewId);
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                } else {
                    sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable e) {
            sendErrorResponse(viewContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void applyBackgroundColor(Object viewContext, JSONObject params) {
        try {
            String unitId = params.optString(ReflectHelper.decodeString(""));
            String viewId = params.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) viewContext).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject tapInfo = params.optJSONObject(ReflectHelper.decodeString(""));
            if (tapInfo == null) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            String bgColor = tapInfo.optString(ReflectHelper.decodeString(""));
            if (TextUtils.isEmpty(bgColor)) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null) {
                    sendEvent(viewContext, viewId);
                    view.setBackgroundColor(Color.parseColor(bgColor));
                    sendCallbackWithData(viewContext, ReflectHelper.decodeString(""), viewId);
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                } else {
                    sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable e) {
            sendErrorResponse(viewContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void applyAlpha(Object viewContext, JSONObject params) {
        try {
            String unitId = params.optString(ReflectHelper.decodeString(""));
            String viewId = params.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) viewContext).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject tapInfo = params.optJSONObject(ReflectHelper.decodeString(""));
            if (tapInfo == null) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            double alpha = tapInfo.optDouble(ReflectHelper.decodeString(""), 1.0);
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null) {
                    view.setAlpha((float) alpha);
                    sendEvent(viewContext, viewId);
                    sendCallbackWithData(viewContext, ReflectHelper.decodeString(""), viewId);
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                } else {
                    sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable e) {
            sendErrorResponse(viewContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    public final void applyScale(Object viewContext, JSONObject params) {
        try {
            String unitId = params.optString(ReflectHelper.decodeString(""));
            String viewId = params.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext) viewContext).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject tapInfo = params.optJSONObject(ReflectHelper.decodeString(""));
            if (tapInfo == null) {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                return;
            }
            double scaleY = tapInfo.optDouble(ReflectHelper.decodeString(""), 1.0);
            double scaleX = tapInfo.optDouble(ReflectHelper.decodeString(""), 1.0);
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null) {
                    view.setScaleX((float) scaleX);
                    view.setScaleY((float) scaleY);
                    sendEvent(viewContext, viewId);
                    sendCallbackWithData(viewContext, ReflectHelper.decodeString(""), viewId);
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                } else {
                    sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                    SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
                }
            } else {
                sendErrorResponse(viewContext, ReflectHelper.decodeString(""));
                SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + viewId);
            }
        } catch (Throwable e) {
            sendErrorResponse(viewContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }
}
