package com.mbridge.msdk.video.bt.jsbridge;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.log.TextBuilders;
import app.strings.ReflectHelper;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.ViewTools;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTContainer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONObject;

public class BTJsBridgeHandler {
    private static LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    private static volatile int timeoutMillis = 10 * 1000;
    private static int counter = 0;
    private static String currentRid = "";
    
    private static int notchLeft = 0;
    private static int notchTop = 0;
    private static int notchRight = 0;
    private static int notchBottom = 0;
    private static int notchCorner = 0;
    
    public final void addView(Object info, JSONObject data) {
        try {
            String unitId = data.optString(ReflectHelper.decodeString(""));
            String addViewId = data.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(addViewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext)info).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject polymerize = data.optJSONObject(ReflectHelper.decodeString(""));
            if (polymerize == null || TextUtils.isEmpty(unitId)) {
                sendErrorResponse(info, ReflectHelper.decodeString(""));
                return;
            }
            String parentId = polymerize.optString(ReflectHelper.decodeString(""));
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(addViewId)
                    && viewMap.containsKey(parentId)) {
                ViewGroup parentView = (ViewGroup) viewMap.get(parentId);
                View addView = viewMap.get(addViewId);
                ViewTools.removeFromParent(addView);
                if (parentView == null || addView == null) {
                    sendErrorResponse(info, ReflectHelper.decodeString(""));
                    return;
                }
                JSONObject position = polymerize.optJSONObject(ReflectHelper.decodeString(""));
                boolean isMBridgeContainer = addView instanceof MBTempContainer;
                // 若 addView 为 MBTempContainer，则将其作为 subView 添加到 MBridgeBTContainer
                if (isMBridgeContainer) {
                    Iterator<View> iterator = viewMap.values().iterator();
                    while (iterator.hasNext()) {
                        View view = iterator.next();
                        if (view instanceof MBridgeBTContainer) {
                            MBridgeBTContainer container = (MBridgeBTContainer) view;
                            ViewTools.removeFromParent(addView);
                            container.appendSubView(container, (MBTempContainer) addView, position);
                            break;
                        }
                    }
                } else {
                    // 否则，将其他 View 直接作为 addView
                    Rect myRect = null;
                    int addWidth = 0;
                    int addHeight = 0;
                    if (position == null) {
                        if (addView instanceof BTBaseView) {
                            myRect = ((BTBaseView) addView).getRect();
                            addWidth = ((BTBaseView) addView).getViewWidth();
                            addHeight = ((BTBaseView) addView).getViewHeight();
                        }
                    } else {
                        int left = position.optInt(ReflectHelper.decodeString(""), -999);
                        int top = position.optInt(ReflectHelper.decodeString(""), -999);
                        int right = position.optInt(ReflectHelper.decodeString(""), -999);
                        int bottom = position.optInt(ReflectHelper.decodeString(""), -999);
                        myRect = new Rect(left, top, right, bottom);
                        addWidth = position.optInt(ReflectHelper.decodeString(""));
                        addHeight = position.optInt(ReflectHelper.decodeString(""));
                    }
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (parentView instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else if (parentView instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    } else if (parentView instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    }
                    lp = applyLayoutParams(lp, myRect, addWidth, addHeight);
                    ViewTools.removeFromParent(addView);
                    parentView.addView(addView, lp);
                }
                sendEvent(info, addViewId);
                sendCallbackWithData(info, ReflectHelper.decodeString(""), addViewId);
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + parentId + ReflectHelper.decodeString("") + addViewId);
            } else {
                sendErrorResponse(info, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(info, e.getMessage());
            String logTag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), e, logTag);
        }
    }
    
    public final void addViewWithPadding(Object info, JSONObject data) {
        try {
            String unitId = data.optString(ReflectHelper.decodeString(""));
            String parentId = data.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(parentId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext)info).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject polymerize = data.optJSONObject(ReflectHelper.decodeString(""));
            if (polymerize == null) {
                sendErrorResponse(info, ReflectHelper.decodeString(""));
                return;
            }
            String addViewId = polymerize.optString(ReflectHelper.decodeString(""));
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(addViewId) && viewMap.containsKey(parentId)) {
                ViewGroup parentView = (ViewGroup) viewMap.get(parentId);
                View addView = viewMap.get(addViewId);
                if (parentView != null && addView != null) {
                    JSONObject position = polymerize.optJSONObject(ReflectHelper.decodeString(""));
                    boolean isMBridgeContainer = addView instanceof MBTempContainer;
                    if (isMBridgeContainer) {
                        SdkLog.i(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") +
                                String.format(ReflectHelper.decodeString(""), notchLeft, notchTop, notchRight, notchBottom, notchCorner));
                        // 传递安全区
                        ((MBTempContainer) addView).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchCorner);
                        
                        Iterator<View> iterator = viewMap.values().iterator();
                        while (iterator.hasNext()) {
                            View view = iterator.next();
                            if (view instanceof MBridgeBTContainer) {
                                MBridgeBTContainer container = (MBridgeBTContainer) view;
                                ViewTools.removeFromParent(addView);
                                container.appendSubView(container, (MBTempContainer) addView, position);
                                break;
                            }
                        }
                    } else {
                        Rect myRect = null;
                        int addWidth = 0;
                        int addHeight = 0;
                        if (position == null) {
                            if (addView instanceof BTBaseView) {
                                myRect = ((BTBaseView) addView).getRect();
                                addWidth = ((BTBaseView) addView).getViewWidth();
                                addHeight = ((BTBaseView) addView).getViewHeight();
                            }
                        } else {
                            int left = position.optInt(ReflectHelper.decodeString(""), -999);
                            int top = position.optInt(ReflectHelper.decodeString(""), -999);
                            int right = position.optInt(ReflectHelper.decodeString(""), -999);
                            int bottom = position.optInt(ReflectHelper.decodeString(""), -999);
                            myRect = new Rect(left, top, right, bottom);
                            addWidth = position.optInt(ReflectHelper.decodeString(""));
                            addHeight = position.optInt(ReflectHelper.decodeString(""));
                        }

                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (parentView instanceof FrameLayout) {
                            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        } else if (parentView instanceof RelativeLayout) {
                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        } else if (parentView instanceof LinearLayout) {
                            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                        lp = applyLayoutParams(lp, myRect, addWidth, addHeight);
                        parentView.addView(addView, lp);
                    }
                    sendEvent(info, parentId);
                    sendCallbackWithData(info, ReflectHelper.decodeString(""), parentId);
                    SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + parentId + ReflectHelper.decodeString("") + addViewId);
                } else {
                    sendErrorResponse(info, ReflectHelper.decodeString(""));
                }
            } else {
                sendErrorResponse(info, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(info, e.getMessage());
            String logTag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), e, logTag);
        }
    }
    
    public final void addViewInGroup(Object info, JSONObject data) {
        try {
            String unitId = data.optString(ReflectHelper.decodeString(""));
            String addViewId = data.optString(ReflectHelper.decodeString(""));
            String rid = getCachedRid(addViewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneCallContext)info).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject polymerize = data.optJSONObject(ReflectHelper.decodeString(""));
            if (polymerize == null || TextUtils.isEmpty(unitId)) {
                sendErrorResponse(info, ReflectHelper.decodeString(""));
                return;
            }
            String groupId = polymerize.optString(ReflectHelper.decodeString(""));
            LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.containsKey(addViewId) && viewMap.containsKey(groupId)) {
                ViewGroup parentView = (ViewGroup) viewMap.get(groupId);
                View addView = viewMap.get(addViewId);
                if (parentView != null && addView != null) {
                    JSONObject position = polymerize.optJSONObject(ReflectHelper.decodeString(""));
                    boolean isMBridgeContainer = addView instanceof MBTempContainer;
                    if (isMBridgeContainer) {
                        Iterator<View> iterator = viewMap.values().iterator();
                        while (iterator.hasNext()) {
                            View view = iterator.next();
                            if (view instanceof MBridgeBTContainer) {
                                MBridgeBTContainer container = (MBridgeBTContainer) view;
                                ViewTools.removeFromParent(addView);
                                container.appendSubView(container, (MBTempContainer) addView, position);
                                break;
                            }
                        }
                    } else {
                        Rect myRect = null;
                        int addWidth = 0;
                        int addHeight = 0;
                        if (position == null) {
                            if (addView instanceof BTBaseView) {
                                myRect = ((BTBaseView) addView).getRect();
                                addWidth = ((BTBaseView) addView).getViewWidth();
                                addHeight = ((BTBaseView) addView).getViewHeight();
                            }
                        } else {
                            int left = position.optInt(ReflectHelper.decodeString(""), -999);
                            int top = position.optInt(ReflectHelper.decodeString(""), -999);
                            int right = position.optInt(ReflectHelper.decodeString(""), -999);
                            int bottom = position.optInt(ReflectHelper.decodeString(""), -999);
                            myRect = new Rect(left, top, right, bottom);
                            addWidth = position.optInt(ReflectHelper.decodeString(""));
                            addHeight = position.optInt(ReflectHelper.decodeString(""));
                        }

                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (parentView instanceof FrameLayout) {
                            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        } else if (parentView instanceof RelativeLayout) {
                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        } else if (parentView instanceof LinearLayout) {
                            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                        lp = applyLayoutParams(lp, myRect, addWidth, addHeight);
                        parentView.addView(addView, lp);
                    }
                    sendEvent(info, addViewId);
                    sendCallbackWithData(info, ReflectHelper.decodeString(""), addViewId);
                    SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + groupId + ReflectHelper.decodeString("") + addViewId);
                } else {
                    sendErrorResponse(info, ReflectHelper.decodeString(""));
                }
            } else {
                sendErrorResponse(info, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(info, e.getMessage());
            String logTag = ReflectHelper.decodeString("");
            TextBuilders.logThrowable("", new StringBuilder(), e, logTag);
        }
    }

    
}
