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
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.video.signal.handler.CampaignSignalHandler;
import com.mbridge.msdk.video.signal.handler.SignalHandler;
import com.mbridge.msdk.videocommon.setting.UnitSetting;
import java.util.Iterator;
import java.util.LinkedHashMap;
import logging.ErrorLog;
import org.json.JSONObject;

import static strings.StringDecoder.decode;

public class BTJsBridgeHandler {
    // Notch padding values handed to MBTempContainer.setNotchPadding
    private static int leftLeft;
    private static int rightTop;
    private static int topLeft;
    private static int bottomToBottom;
    private static int bottomRight;
    private static LinkedHashMap<String, String> ridCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, CampaignEx> campaignCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, UnitSetting> campaignMap = new LinkedHashMap<>();
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    private static LinkedHashMap<String, Integer> intCache = new LinkedHashMap<>();
    private static volatile int timeoutMillis = 10000;
    private static int countdown = 0;
    private static String rid = "";

    public final void handleStateReset(Object context, JSONObject json) {
        try {
            json.optString(decode(""));
            String s = json.optString(decode(""));
            if (json.optJSONObject(decode("")) == null) {
                sendErrorResponse(context, decode(""));
                return;
            }
            sendEvent(context, s);
        } catch (Throwable t) {
            sendErrorResponse(context, t.getMessage());
        }
    }

    public final void clearCaches(String l) {
        if (cache.containsKey(l)) {
            cache.remove(l);
        }
        if (campaignMap.containsKey(l)) {
            campaignMap.remove(l);
        }
        if (campaignCache.containsKey(l)) {
            campaignCache.remove(l);
        }
        if (ridCache.containsKey(l)) {
            ridCache.remove(l);
        }
    }

    public final void handleSetLayout(Object context, JSONObject json) {
        try {
            String optUnitId = json.optString(decode(""));
            String viewID = json.optString(decode(""));
            String s = getCachedRid(viewID);
            if (TextUtils.isEmpty(s)) {
                WindVaneWebView webView = ((WindVaneCallContext) context).webView;
                if (webView != null) {
                    s = webView.getRid();
                }
            }
            JSONObject rectJSONObject = json.optJSONObject(decode(""));
            if (null == rectJSONObject) {
                sendErrorResponse(context, decode(""));
                return;
            }
            JSONObject sizeJSONObject = rectJSONObject.optJSONObject(decode(""));
            if (null == sizeJSONObject) {
                sendErrorResponse(context, decode(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(optUnitId, s);
            int left = sizeJSONObject.optInt(decode(""), -999);
            int top = sizeJSONObject.optInt(decode(""), -999);
            int right = sizeJSONObject.optInt(decode(""), -999);
            int bottom = sizeJSONObject.optInt(decode(""), -999);
            Rect r = new Rect(left, top, right, bottom);
            int width = sizeJSONObject.optInt(decode(""));
            int height = sizeJSONObject.optInt(decode(""));
            if (viewMap.containsKey(viewID)) {
                View view = viewMap.get(viewID);
                if (view != null) {
                    if (view.getParent() != null) {
                        view.setLayoutParams(buildLayoutParams(view.getLayoutParams(), r, width, height));
                        view.requestLayout();
                    } else {
                        if (view instanceof MBridgeBTWebView) {
                            ((MBridgeBTWebView) view).setRect(r);
                            ((MBridgeBTWebView) view).setLayout(width, height);
                        }
                        if (view instanceof MBridgeBTVideoView) {
                            ((MBridgeBTVideoView) view).setRect(r);
                            ((MBridgeBTVideoView) view).setLayout(width, height);
                        }
                    }
                    sendEvent(context, viewID);
                    sendCallbackWithData(context, decode(""), viewID);
                    SdkLog.d(decode(""), decode("") + viewID);
                    return;
                }
                sendErrorResponse(context, decode(""));
                SdkLog.d(decode(""), decode(""));
                return;
            }
            sendErrorResponse(context, decode(""));
            SdkLog.d(decode(""), decode(""));
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            String tag = decode("");
            ErrorLog.log("", new StringBuilder(), e, tag);
        }
    }

    public final void removeIntCache(String l) {
        if (intCache.containsKey(l)) {
            intCache.remove(l);
        }
    }

    public final void handleRemoveView(Object context, JSONObject json) {
        try {
            String optUnitId = json.optString(decode(""));
            String viewId = json.optString(decode(""));
            String s = getCachedRid(viewId);
            if (TextUtils.isEmpty(s)) {
                WindVaneWebView webView = ((WindVaneCallContext) context).webView;
                if (webView != null) {
                    s = webView.getRid();
                }
            }
            JSONObject rectJSONObject = json.optJSONObject(decode(""));
            if (null == rectJSONObject) {
                sendErrorResponse(context, decode(""));
                return;
            }
            LinkedHashMap<String, View> viewMap = getViewMap(optUnitId, s);
            if (viewMap.containsKey(viewId)) {
                View view = viewMap.get(viewId);
                if (view != null && view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                        sendEvent(context, viewId);
                        sendCallbackWithData(context, decode(""), viewId);
                        SdkLog.d(decode(""), decode("") + viewId);
                        return;
                    }
                    sendErrorResponse(context, decode(""));
                    SdkLog.d(decode(""), decode("") + viewId);
                    return;
                }
                sendErrorResponse(context, decode(""));
                SdkLog.d(decode(""), decode("") + viewId);
                return;
            }
            sendErrorResponse(context, decode(""));
            SdkLog.d(decode(""), decode("") + viewId);
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            String tag = decode("");
            ErrorLog.log("", new StringBuilder(), e, tag);
        }
    }

    public final void handleAddView(Object context, JSONObject json) {
        ViewGroup.LayoutParams layoutParams;
        try {
            String optUnitId = json.optString(decode(""));
            String viewId = json.optString(decode(""));
            String s = getCachedRid(viewId);
            if (TextUtils.isEmpty(s)) {
                WindVaneWebView webView = ((WindVaneCallContext) context).webView;
                if (webView != null) {
                    s = webView.getRid();
                }
            }
            JSONObject rectJSONObject = json.optJSONObject(decode(""));
            if (null == rectJSONObject) {
                sendErrorResponse(context, decode(""));
                return;
            }
            String subViewId = rectJSONObject.optString(decode(""));
            LinkedHashMap<String, View> viewMap = getViewMap(optUnitId, s);
            if (viewMap.containsKey(subViewId) && viewMap.containsKey(viewId)) {
                ViewGroup viewGroup = (ViewGroup) viewMap.get(viewId);
                View subView = viewMap.get(subViewId);
                ViewUtils.removeFromParent(subView);
                if (viewGroup == null || subView == null) {
                    sendErrorResponse(context, decode(""));
                    return;
                }
                JSONObject sizeJSONObject = rectJSONObject.optJSONObject(decode(""));
                if (subView instanceof MBTempContainer) {
                    SdkLog.e(decode(""), decode("") + String.format(decode(""), Integer.valueOf(leftLeft), Integer.valueOf(rightTop), Integer.valueOf(topLeft), Integer.valueOf(bottomToBottom), Integer.valueOf(bottomRight)));
                    ((MBTempContainer) subView).setNotchPadding(leftLeft, rightTop, topLeft, bottomToBottom, bottomRight);
                    // The temp container is appended to the first BT container in the map
                    Iterator<View> it = viewMap.values().iterator();
                    while (it.hasNext()) {
                        View next = it.next();
                        if (next instanceof MBridgeBTContainer) {
                            ViewUtils.removeFromParent(subView);
                            try {
                                MBTempContainer mBTempContainer = (MBTempContainer) subView;
                                SignalHandler signalHandler = (CampaignSignalHandler) ((WindVaneCallContext) context).webView.getObject();
                                mBTempContainer.setAdEvents(signalHandler.getAdEvents());
                                mBTempContainer.setAdSession(signalHandler.getAdSession());
                                mBTempContainer.setVideoEvents(signalHandler.getVideoEvents());
                            } catch (Exception e) {
                                SdkLog.e(decode(""), e.getMessage());
                            }
                            ((MBridgeBTContainer) next).appendSubView((MBridgeBTContainer) next, (MBTempContainer) subView, sizeJSONObject);
                            break;
                        }
                    }
                } else {
                    int width = 0;
                    int height;
                    Rect rect = null;
                    if (sizeJSONObject == null) {
                        if (subView instanceof BTBaseView) {
                            rect = ((BTBaseView) subView).getRect();
                            width = ((BTBaseView) subView).getViewWidth();
                            height = ((BTBaseView) subView).getViewHeight();
                        } else {
                            height = 0;
                        }
                    } else {
                        int left = sizeJSONObject.optInt(decode(""), -999);
                        int top = sizeJSONObject.optInt(decode(""), -999);
                        int right = sizeJSONObject.optInt(decode(""), -999);
                        int bottom = sizeJSONObject.optInt(decode(""), -999);
                        rect = new Rect(left, top, right, bottom);
                        width = sizeJSONObject.optInt(decode(""));
                        height = sizeJSONObject.optInt(decode(""));
                    }
                    if (viewGroup instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(-1, -1);
                    } else if (viewGroup instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    } else if (viewGroup instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    } else {
                        layoutParams = new ViewGroup.LayoutParams(-1, -1);
                    }
                    ViewGroup.LayoutParams params = buildLayoutParams(layoutParams, rect, width, height);
                    ViewUtils.removeFromParent(subView);
                    viewGroup.addView(subView, params);
                }
                sendEvent(context, viewId);
                sendCallbackWithData(context, decode(""), viewId);
                SdkLog.d(decode(""), decode("") + viewId + decode("") + subViewId);
                return;
            }
            sendErrorResponse(context, decode(""));
            SdkLog.d(decode(""), decode(""));
        } catch (Throwable e2) {
            sendErrorResponse(context, e2.getMessage());
            String tag = decode("");
            ErrorLog.log("", new StringBuilder(), e2, tag);
        }
    }
}
