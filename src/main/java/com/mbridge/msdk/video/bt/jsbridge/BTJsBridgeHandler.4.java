package com.mbridge.msdk.video.bt.jsbridge;

import log.AnalyticsApi;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import com.mbridge.msdk.video.bt.module.MBridgeBTLayout;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.videocommon.setting.VideoConfig;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BTJsBridgeHandler {
    private static volatile int timeoutMillis = 10000;
    private static int notchTop;
    private static int counter = 0;
    private static ConcurrentHashMap<String, LinkedHashMap<String, View>> containerMap = new ConcurrentHashMap<>();

    private static LinkedHashMap<String, String> ridCache = new LinkedHashMap<>();
    private static LinkedHashMap<String, VideoConfig> campaignMap = new LinkedHashMap<>();
    private static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    private static LinkedHashMap<String, Integer> intCache = new LinkedHashMap<>();

    public final void showLayout(Object target, JSONObject param) {
        try {
            String unitId = param.optString(ReflectHelper.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                this.sendErrorResponse(target, ReflectHelper.decode(""));
                return;
            }

            JSONObject instanceConfig = param.optJSONObject(ReflectHelper.decode(""));
            int showDelay = instanceConfig.optInt(ReflectHelper.decode(""), 0);
            instanceConfig.optString(ReflectHelper.decode(""));
            instanceConfig.optString(ReflectHelper.decode(""));
            instanceConfig.optString(ReflectHelper.decode(""));
            JSONObject rectJson = instanceConfig.optJSONObject(ReflectHelper.decode(""));
            Rect rect = new Rect(-999, -999, -999, -999);
            int height;
            int width;
            if (rectJson != null) {
                rect = new Rect(rectJson.optInt(ReflectHelper.decode(""), -999),
                        rectJson.optInt(ReflectHelper.decode(""), -999),
                        rectJson.optInt(ReflectHelper.decode(""), -999),
                        rectJson.optInt(ReflectHelper.decode(""), -999));
                width = rectJson.optInt(ReflectHelper.decode(""));
                height = rectJson.optInt(ReflectHelper.decode(""));
            } else {
                width = 0;
                height = 0;
            }

            final Rect finalRect = rect;
            final int finalWidth = width;
            final int finalHeight = height;
            Runnable showTask = new Runnable() {
                @Override
                public final void run() {
                    WindVaneWebView webView = ((WindVaneCallContext) target).webView;
                    String rid;
                    if (webView != null) {
                        rid = webView.getRid();
                    } else {
                        rid = "";
                        webView = null;
                    }

                    AbstractMap viewMap = BTJsBridgeHandler.this.getViewMap(unitId, rid);
                    String instanceId = BTJsBridgeHandler.this.nextInstanceId();
                    BTJsBridgeHandler.getRidCache().put(instanceId, rid);
                    MBridgeBTLayout layout = new MBridgeBTLayout(SdkController.getInstance().getContext());
                    viewMap.put(instanceId, layout);
                    layout.setInstanceId(instanceId);
                    layout.setUnitId(unitId);
                    layout.setWebView(webView);
                    layout.setRect(finalRect);
                    int layoutWidth = finalWidth;
                    if (layoutWidth > 0 || finalHeight > 0) {
                        layout.setLayout(layoutWidth, finalHeight);
                    }

                    BTJsBridgeHandler.this.sendEvent(target, instanceId);
                    String suffix = ReflectHelper.decode("");
                    LogUtils.logMessage("", new StringBuilder(), instanceId, suffix);
                }
            };
            new Handler(Looper.getMainLooper()).postDelayed(showTask, showDelay);
        } catch (Throwable error) {
            this.sendErrorResponse(target, error.getMessage());
            String message = ReflectHelper.decode("");
            AnalyticsApi.logError("", new StringBuilder(), error, message);
        }
    }

    public final void attachView(Object target, JSONObject param, boolean detachFirst) {
        try {
            String unitId = param.optString(ReflectHelper.decode(""));
            String instanceId = param.optString(ReflectHelper.decode(""));
            String resolvedRid = this.getCachedRid(instanceId);
            if (TextUtils.isEmpty(resolvedRid)) {
                WindVaneWebView webView = ((WindVaneCallContext) target).webView;
                if (webView != null) {
                    resolvedRid = webView.getRid();
                }
            }

            JSONObject instanceConfig = param.optJSONObject(ReflectHelper.decode(""));
            if (instanceConfig == null) {
                this.sendErrorResponse(target, ReflectHelper.decode(""));
                return;
            }

            String parentInstanceId = instanceConfig.optString(ReflectHelper.decode(""));
            JSONObject anchorRect = instanceConfig.optJSONObject(ReflectHelper.decode(""));
            LinkedHashMap<String, View> viewMap = this.getViewMap(unitId, resolvedRid);
            if (viewMap.containsKey(instanceId) && viewMap.containsKey(parentInstanceId)) {
                View childView = viewMap.get(instanceId);
                View anchorView = viewMap.get(parentInstanceId);
                if (anchorView != null && anchorView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) anchorView.getParent();
                    int childIndex = viewGroup.indexOfChild(anchorView);
                    Rect displayRect = null;
                    int targetWidth = 0;
                    int targetHeight;
                    if (anchorRect == null) {
                        if (childView instanceof BTBaseView) {
                            displayRect = ((BTBaseView) childView).getRect();
                            targetWidth = ((BTBaseView) childView).getViewWidth();
                            targetHeight = ((BTBaseView) childView).getViewHeight();
                        } else {
                            targetHeight = 0;
                        }
                    } else {
                        int left = anchorRect.optInt(ReflectHelper.decode(""), -999);
                        int top = anchorRect.optInt(ReflectHelper.decode(""), -999);
                        int right = anchorRect.optInt(ReflectHelper.decode(""), -999);
                        int bottom = anchorRect.optInt(ReflectHelper.decode(""), -999);
                        displayRect = new Rect(left, top, right, bottom);
                        targetWidth = anchorRect.optInt(ReflectHelper.decode(""));
                        targetHeight = anchorRect.optInt(ReflectHelper.decode(""));
                    }

                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
                    if (viewGroup instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(-1, -1);
                    } else if (viewGroup instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(-1, -1);
                    } else if (viewGroup instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(-1, -1);
                    }

                    ViewGroup.LayoutParams adjustedLp = this.applyLayoutParams(lp, displayRect, targetWidth, targetHeight);
                    if (detachFirst) {
                        ViewUtils.removeFromParent(childView);
                    }

                    // the child is placed right above the anchor view
                    childIndex++;
                    viewGroup.addView(childView, childIndex, adjustedLp);
                    this.sendEvent(target, instanceId);
                    this.sendCallbackWithData(target, ReflectHelper.decode(""), instanceId);
                    SdkLog.d(ReflectHelper.decode(""),
                            ReflectHelper.decode("") + instanceId
                            + ReflectHelper.decode("") + parentInstanceId);
                } else {
                    this.sendErrorResponse(target, ReflectHelper.decode(""));
                    SdkLog.d(ReflectHelper.decode(""),
                            ReflectHelper.decode("")
                            + instanceId);
                }
            } else {
                this.sendErrorResponse(target, ReflectHelper.decode(""));
                SdkLog.d(ReflectHelper.decode(""),
                        ReflectHelper.decode("")
                        + instanceId);
            }
        } catch (Throwable err) {
            this.sendErrorResponse(target, err.getMessage());
            String message = ReflectHelper.decode("");
            AnalyticsApi.logError("", new StringBuilder(), err, message);
        }
    }

    public final void putIndex(String key, int index) {
        intCache.put(key, index);
    }

    public final void putActivity(String key, Activity activity) {
        activities.put(key, activity);
    }

    public final void putRid(String key, String rid) {
        ridCache.put(key, rid);
    }

    public final VideoConfig getVideoConfig(String key) {
        return campaignMap.containsKey(key) ? campaignMap.get(key) : null;
    }

    // Views are grouped per unit id and web view rid.
    public final synchronized LinkedHashMap<String, View> getViewMap(String unitId, String rid) {
        if (containerMap.containsKey(unitId + ReflectHelper.decode("") + rid)) {
            return containerMap.get(unitId + ReflectHelper.decode("") + rid);
        } else {
            LinkedHashMap<String, View> viewMap = new LinkedHashMap<>();
            containerMap.put(unitId + ReflectHelper.decode("") + rid, viewMap);
            return viewMap;
        }
    }

    public final void handleClick(Object target, String clickInfos) {
        SdkLog.d(ReflectHelper.decode(""),
                ReflectHelper.decode("") + clickInfos);
        if (!TextUtils.isEmpty(clickInfos)) {
            try {
                JSONArray clickArray = new JSONArray(clickInfos);
                for (int index = 0; index < clickArray.length(); index++) {
                    JSONObject clickInfo = clickArray.getJSONObject(index);
                    int needRedirect = clickInfo.optInt(ReflectHelper.decode(""));
                    String clickUrl = NumberUtils.appendParam(clickInfo.optString(ReflectHelper.decode("")),
                            ReflectHelper.decode(""), "" + DeviceInfoUtils.getDeviceInfo());
                    int linkType = clickInfo.optInt(ReflectHelper.decode(""));
                    if (linkType == 0) {
                        ClickController.openClickUrl(SdkController.getInstance().getContext(), null, "", clickUrl, false, needRedirect != 0);
                    } else {
                        ClickController.openClickUrlWithType(SdkController.getInstance().getContext(), null, "", clickUrl, false, needRedirect != 0,
                                linkType);
                    }
                }
                this.sendEvent(target, "");
                return;
            } catch (Throwable e) {
                SdkLog.e(ReflectHelper.decode(""),
                        ReflectHelper.decode(""), e);
            }
        }
    }

    public final void preloadWebView(Object target, JSONObject param) {
        try {
            final String unitId = param.optString(ReflectHelper.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                this.sendErrorResponse(target, ReflectHelper.decode(""));
                return;
            }

            final JSONObject instanceConfig = param.optJSONObject(ReflectHelper.decode(""));
            int showDelay = instanceConfig.optInt(ReflectHelper.decode(""), 0);
            final String fileUrl = instanceConfig.optString(ReflectHelper.decode(""));
            final String filePath = instanceConfig.optString(ReflectHelper.decode(""));
            final String html = instanceConfig.optString(ReflectHelper.decode(""));
            JSONObject rectJson = instanceConfig.optJSONObject(ReflectHelper.decode(""));
            Rect rect = new Rect(-999, -999, -999, -999);
            int height;
            int width;
            if (rectJson != null) {
                rect = new Rect(rectJson.optInt(ReflectHelper.decode(""), -999),
                        rectJson.optInt(ReflectHelper.decode(""), -999),
                        rectJson.optInt(ReflectHelper.decode(""), -999),
                        rectJson.optInt(ReflectHelper.decode(""), -999));
                width = rectJson.optInt(ReflectHelper.decode(""));
                height = rectJson.optInt(ReflectHelper.decode(""));
            } else {
                width = 0;
                height = 0;
            }

            final Rect finalRect = rect;
            final int finalWidth = width;
            final int finalHeight = height;
            Runnable preloadTask = new Runnable() {
                @Override
                public final void run() {
                    WindVaneWebView webView = ((WindVaneCallContext) target).webView;
                    String rid;
                    if (webView != null) {
                        rid = webView.getRid();
                    } else {
                        rid = "";
                        webView = null;
                    }

                    AbstractMap viewMap = BTJsBridgeHandler.this.getViewMap(unitId, rid);
                    String instanceId = BTJsBridgeHandler.this.nextInstanceId();
                    BTJsBridgeHandler.getRidCache().put(instanceId, rid);
                    MBridgeBTWebView btWebView = new MBridgeBTWebView(SdkController.getInstance().getContext());
                    viewMap.put(instanceId, btWebView);
                    btWebView.setInstanceId(instanceId);
                    btWebView.setUnitId(unitId);
                    btWebView.setFileURL(fileUrl);
                    btWebView.setFilePath(filePath);
                    btWebView.setHtml(html);
                    btWebView.setRect(finalRect);
                    btWebView.setWebViewRid(rid);
                    btWebView.setCreateWebView(webView);
                    int layoutWidth = finalWidth;
                    if (layoutWidth > 0 || finalHeight > 0) {
                        btWebView.setLayout(layoutWidth, finalHeight);
                    }

                    btWebView.preload();
                    BTJsBridgeHandler.this.sendEvent(target, instanceId);
                    String suffix = ReflectHelper.decode("");
                    LogUtils.logMessage("", new StringBuilder(), instanceId, suffix);
                }
            };
            new Handler(Looper.getMainLooper()).postDelayed(preloadTask, showDelay);
        } catch (Throwable error) {
            this.sendErrorResponse(target, error.getMessage());
            String message = ReflectHelper.decode("");
            AnalyticsApi.logError("", new StringBuilder(), error, message);
        }
    }
}
