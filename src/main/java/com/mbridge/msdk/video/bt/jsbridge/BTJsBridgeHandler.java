package com.mbridge.msdk.video.bt.jsbridge;

import log.AnalyticsApi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.cache.ResourceCache;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneCallContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.mbridge.msdk.videocommon.setting.VideoConfig;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

import strings.Base64AndAES;

public class BTJsBridgeHandler {
  private static int notchLeft;
  private static int notchTop;
  private static int notchRight;
  private static int notchBottom;
  private static int notchCorner;
  private static ConcurrentHashMap<String, LinkedHashMap<String, View>> containerMap = new ConcurrentHashMap();
  private static LinkedHashMap<String, String> ridCache = new LinkedHashMap();
  private static LinkedHashMap<String, CampaignEx> campaignCache = new LinkedHashMap();
  private static LinkedHashMap<String, VideoConfig> campaignMap = new LinkedHashMap();
  private static LinkedHashMap<String, String> cache = new LinkedHashMap();
  private static LinkedHashMap<String, Integer> intCache = new LinkedHashMap();
  private static LinkedHashMap<String, Activity> activities = new LinkedHashMap();
  private static volatile int timeoutMillis = 10000;
  private static int counter = 0;
  private static int errorCode = 1;
  private static String currentRid = "";

  private ViewGroup.LayoutParams applyLayoutParams(ViewGroup.LayoutParams params, Rect margin, int width, int height) {
    if (margin == null) {
      margin = new Rect(-999, -999, -999, -999);
    }

    Context context = SdkController.getInstance().getContext();
    if (context == null) {
      return params;
    } else {
      if (params instanceof FrameLayout.LayoutParams) {
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -1);
        if (margin.left != -999) {
          frameParams.leftMargin = NumberUtils.dpToPx(context, margin.left);
        }

        if (margin.top != -999) {
          frameParams.topMargin = NumberUtils.dpToPx(context, margin.top);
        }

        if (margin.right != -999) {
          frameParams.rightMargin = NumberUtils.dpToPx(context, margin.right);
        }

        if (margin.bottom != -999) {
          frameParams.bottomMargin = NumberUtils.dpToPx(context, margin.bottom);
        }

        if (width > 0) {
          frameParams.width = NumberUtils.dpToPx(context, width);
        }

        if (height > 0) {
          frameParams.height = NumberUtils.dpToPx(context, height);
        }

        return frameParams;
      } else {
        if (params instanceof RelativeLayout.LayoutParams) {
          RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(-1, -1);
          if (margin.left != -999) {
            relativeParams.leftMargin = NumberUtils.dpToPx(context, margin.left);
          }

          if (margin.top != -999) {
            relativeParams.topMargin = NumberUtils.dpToPx(context, margin.top);
          }

          if (margin.right != -999) {
            relativeParams.rightMargin = NumberUtils.dpToPx(context, margin.right);
          }

          if (margin.bottom != -999) {
            relativeParams.bottomMargin = NumberUtils.dpToPx(context, margin.bottom);
          }

          if (width > 0) {
            relativeParams.width = NumberUtils.dpToPx(context, width);
          }

          if (height > 0) {
            relativeParams.height = NumberUtils.dpToPx(context, height);
          }

          return relativeParams;
        }

        if (params instanceof LinearLayout.LayoutParams) {
          LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -1);
          params = linearParams;
          if (margin.left != -999) {
            linearParams.leftMargin = NumberUtils.dpToPx(context, margin.left);
          }

          if (margin.top != -999) {
            linearParams.topMargin = NumberUtils.dpToPx(context, margin.top);
          }

          if (margin.right != -999) {
            linearParams.rightMargin = NumberUtils.dpToPx(context, margin.right);
          }

          if (margin.bottom != -999) {
            linearParams.bottomMargin = NumberUtils.dpToPx(context, margin.bottom);
          }

          if (width > 0) {
            linearParams.width = NumberUtils.dpToPx(context, width);
          }

          if (height > 0) {
            linearParams.height = NumberUtils.dpToPx(context, height);
          }
        }

        return params;
      }
    }
  }

  public static void reportCampaignEvent(BTJsBridgeHandler handler, String rid, CampaignEx campaignEx) {
    if (ResourceCache.interstitialAds != null) {
      if (!TextUtils.isEmpty(campaignEx.getId())) {
        ResourceCache.addAd(rid, campaignEx, Base64AndAES.decodeBase64(""));
      }
    }
  }

  private void sendCallbackWithData(Object context, String eventName, String data) {
    try {
      JSONObject root = new JSONObject();
      root.put(Base64AndAES.decodeBase64(""), counter);
      JSONObject paramsJson = new JSONObject();
      paramsJson.put(Base64AndAES.decodeBase64(""), data);
      root.put(Base64AndAES.decodeBase64(""), paramsJson);
      WindVaneBridge.getInstance().fireEvent(context, eventName, Base64.encodeToString(root.toString().getBytes(), 2));
    } catch (Exception e) {
      sendErrorResponse(context, e.getMessage());
      SdkLog.log(Base64AndAES.decodeBase64(""), e.getMessage());
    }
  }

  public static LinkedHashMap getRidCache() {
    return ridCache;
  }

  private void sendErrorResponse(Object context, String msg) {
    try {
      JSONObject root = new JSONObject();
      root.put(Base64AndAES.decodeBase64(""), errorCode);
      root.put(Base64AndAES.decodeBase64(""), msg);
      root.put(Base64AndAES.decodeBase64(""), new JSONObject());
      WindVaneBridge.getInstance().sendResponse(context, Base64.encodeToString(root.toString().getBytes(), 2));
    } catch (Exception e) {
      SdkLog.log(Base64AndAES.decodeBase64(""), e.getMessage());
    }
  }

  private String getCachedRid(String instanceId) {
    return ridCache.containsKey(instanceId) ? (String) ridCache.get(instanceId) : "";
  }

  public final void stopVideo(Object context, JSONObject paramsJson) {
    try {
      String unitId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String instanceId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String cachedRid = this.getCachedRid(instanceId);
      if (TextUtils.isEmpty(cachedRid)) {
        WindVaneWebView webView = ((WindVaneCallContext) context).webView;
        if (webView != null) {
          cachedRid = webView.getRid();
        }
      }

      if (paramsJson.optJSONObject(Base64AndAES.decodeBase64("")) == null) {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        return;
      }

      LinkedHashMap viewMap = this.getViewMap(unitId, cachedRid);
      if (viewMap.containsKey(instanceId)) {
        View view = (View) viewMap.get(instanceId);
        if (view instanceof MBridgeBTVideoView) {
          ((MBridgeBTVideoView) view).stop();
          sendEvent(context, instanceId);
          SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
        } else {
          this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
          SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64("") + instanceId);
        }
      } else {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64("") + instanceId);
      }
    } catch (Throwable e) {
      this.sendErrorResponse(context, e.getMessage());
      String tag = Base64AndAES.decodeBase64("");
      AnalyticsApi.logThrowable("", new StringBuilder(), e, tag);
    }

  }

  public final void validateCommand(Object context, JSONObject paramsJson) {
    try {
      paramsJson.optString(Base64AndAES.decodeBase64(""));
      if (paramsJson.optJSONObject(Base64AndAES.decodeBase64("")) == null) {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        return;
      }
    } catch (Throwable e) {
      this.sendErrorResponse(context, e.getMessage());
    }
  }

  public final void muteVideo(Object context, JSONObject paramsJson) {
    try {
      String unitId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String instanceId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String cachedRid = this.getCachedRid(instanceId);
      if (TextUtils.isEmpty(cachedRid)) {
        WindVaneWebView webView = ((WindVaneCallContext) context).webView;
        if (webView != null) {
          cachedRid = webView.getRid();
        }
      }

      if (paramsJson.optJSONObject(Base64AndAES.decodeBase64("")) == null) {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        return;
      }

      LinkedHashMap viewMap = this.getViewMap(unitId, cachedRid);
      if (viewMap.containsKey(instanceId)) {
        View view = (View) viewMap.get(instanceId);
        if (view instanceof MBridgeBTVideoView) {
          if (((MBridgeBTVideoView) view).playMute()) {
            sendEvent(context, instanceId);
            SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
          } else {
            this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
            SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
          }
        } else {
          this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
          SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
        }
      } else {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        String tag = Base64AndAES.decodeBase64("");
        String msg = Base64AndAES.decodeBase64("");
        SdkLog.log(tag, msg);
      }
    } catch (Throwable e) {
      this.sendErrorResponse(context, e.getMessage());
      String tag = Base64AndAES.decodeBase64("");
      AnalyticsApi.logThrowable("", new StringBuilder(), e, tag);
    }

  }

  public final void unmuteVideo(Object context, JSONObject paramsJson) {
    try {
      String unitId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String instanceId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String cachedRid = this.getCachedRid(instanceId);
      if (TextUtils.isEmpty(cachedRid)) {
        WindVaneWebView webView = ((WindVaneCallContext) context).webView;
        if (webView != null) {
          cachedRid = webView.getRid();
        }
      }

      if (paramsJson.optJSONObject(Base64AndAES.decodeBase64("")) == null) {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        return;
      }

      LinkedHashMap viewMap = this.getViewMap(unitId, cachedRid);
      if (viewMap.containsKey(instanceId)) {
        View view = (View) viewMap.get(instanceId);
        if (view instanceof MBridgeBTVideoView) {
          if (((MBridgeBTVideoView) view).playUnMute()) {
            sendEvent(context, instanceId);
            this.sendCallbackWithData(context, Base64AndAES.decodeBase64(""), instanceId);
            SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
          } else {
            sendEvent(context, Base64AndAES.decodeBase64(""));
            SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
          }
        } else {
          this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
          SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
        }
      } else {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        String tag = Base64AndAES.decodeBase64("");
        String msg = Base64AndAES.decodeBase64("");
        SdkLog.log(tag, msg);
      }
    } catch (Throwable e) {
      this.sendErrorResponse(context, e.getMessage());
      String tag = Base64AndAES.decodeBase64("");
      AnalyticsApi.logThrowable("", new StringBuilder(), e, tag);
    }

  }

  public final void getMuteState(Object context, JSONObject paramsJson) {
    try {
      String unitId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String instanceId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String cachedRid = this.getCachedRid(instanceId);
      if (TextUtils.isEmpty(cachedRid)) {
        WindVaneWebView webView = ((WindVaneCallContext) context).webView;
        if (webView != null) {
          cachedRid = webView.getRid();
        }
      }

      if (paramsJson.optJSONObject(Base64AndAES.decodeBase64("")) == null) {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        return;
      }

      LinkedHashMap viewMap = this.getViewMap(unitId, cachedRid);
      if (viewMap.containsKey(instanceId)) {
        View view = (View) viewMap.get(instanceId);
        if (view instanceof MBridgeBTVideoView) {
          int muteState = ((MBridgeBTVideoView) view).getMute();
          JSONObject root = new JSONObject();
          root.put(Base64AndAES.decodeBase64(""), counter);

          JSONObject stateJson = new JSONObject();
          stateJson.put(Base64AndAES.decodeBase64(""), instanceId);
          stateJson.put(Base64AndAES.decodeBase64(""), muteState);

          root.put(Base64AndAES.decodeBase64(""), stateJson);
          WindVaneBridge.getInstance().sendResponse(context, Base64.encodeToString(root.toString().getBytes(), 2));
          SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64("") + muteState);
        } else {
          this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
          SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
        }
      } else {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        SdkLog.log(Base64AndAES.decodeBase64(""), Base64AndAES.decodeBase64(""));
      }
    } catch (Throwable e) {
      this.sendErrorResponse(context, e.getMessage());
      String tag = Base64AndAES.decodeBase64("");
      AnalyticsApi.logThrowable("", new StringBuilder(), e, tag);
    }

  }
}
