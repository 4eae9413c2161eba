/*
 * Routes commands from JavaScript in WindVane web views to native ad views. Most handlers read ids
 * and a data object from a JSONObject, resolve a request id (rid), and fetch the view map for that
 * unit and rid. They then act on one view and answer the page. Every field is static, so all
 * instances share containerMap and the side maps of rids, campaigns, configs and unit ids keyed by
 * instance id. The create and preload handlers draw an id from nextInstanceId, register the view
 * and record its rid, and later calls find the view by that id. Replies are Base64-encoded JSON:
 * sendEvent and sendErrorResponse answer the pending call, while sendCallbackWithData fires a
 * named event into the page.
 */
package com.mbridge.msdk.video.bt.jsbridge;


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
import app.log.TextBuilders;
import app.strings.ReflectHelper;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTLayout;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.videocommon.reward.RewardInfo;
import android.webkit.WebView;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.db.ResourceDao;
import com.mbridge.msdk.foundation.download.download.H5DownLoadManager;
import com.mbridge.msdk.foundation.entity.ResourceRecord;
import com.mbridge.msdk.foundation.tools.ResourceFileUtils;
import com.mbridge.msdk.foundation.tools.JsonArrayUtils;
import com.mbridge.msdk.video.bt.module.MBridgeBTNativeEC;
import com.mbridge.msdk.video.signal.handler.CampaignSignalHandler;
import java.io.File;
import java.util.AbstractMap;
import org.json.JSONArray;
import org.json.JSONException;
import log.AnalyticsApi;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import app.logging.LogUtils;
import com.mbridge.msdk.video.signal.handler.SignalHandler;
import java.util.Iterator;
import logging.ErrorLog;
import static strings.StringDecoder.decode;
import com.mbridge.msdk.foundation.tools.ViewTools;
import android.graphics.Color;
import java.util.ArrayList;
import strings.StringDecoder;

public class BTJsBridgeHandler {
  /**
   * The five notch values are stored together by setSizeParams and read back only as a group, when
   * handleAddView and addViewWithPadding pass them to MBTempContainer.setNotchPadding; until
   * setSizeParams runs they hold the int default 0.
   */
  private static int notchLeft;
  private static int notchTop;
  private static int notchRight;
  private static int notchBottom;
  private static int notchCorner;
  /**
   * Top-level registry of views. The key joins unitId, a decoded separator and a rid, exactly as
   * built in getViewMap, and each value maps instance ids to views in insertion order. The
   * ConcurrentHashMap makes single lookups and inserts on the outer map thread-safe, but the inner
   * LinkedHashMaps are not; closeContainer is the only handler here that drops an outer entry.
   */
  private static ConcurrentHashMap<String, LinkedHashMap<String, View>> containerMap = new ConcurrentHashMap();
  /**
   * Maps an instance id to the rid its view was registered under. Handlers that receive a known id
   * can then find the right view map even when the calling web view carries a different rid or
   * none. Filled when a view is created and by putRid, read through getCachedRid, exposed live by
   * getRidCache and trimmed by clearCaches.
   */
  private static LinkedHashMap<String, String> ridCache = new LinkedHashMap();
  /**
   * CampaignEx per instance id, written only by createContainer and read by getCampaign. A null
   * campaign is stored as-is, so getCampaign returns null both for unknown ids and for containers
   * created without a parsable campaign.
   */
  private static LinkedHashMap<String, CampaignEx> campaignCache = new LinkedHashMap();
  /**
   * VideoConfig per instance id, filled by createContainer with the parsed reward setting
   * (possibly null) and read by getVideoConfig.
   */
  private static LinkedHashMap<String, VideoConfig> campaignMap = new LinkedHashMap();
  /**
   * Unit id per container instance id, written by createContainer. updateRewardInfo checks this
   * map before touching a view, so reward updates only reach containers made by createContainer;
   * getUnitId reads it and clearCaches removes entries.
   */
  private static LinkedHashMap<String, String> cache = new LinkedHashMap();
  /**
   * Integer per key set through putIndex; getState falls back to 2 for keys never stored or
   * already dropped by removeIntCache.
   */
  private static LinkedHashMap<String, Integer> intCache = new LinkedHashMap();
  /**
   * Activity per key, managed through putActivity and removeActivity; each entry keeps its
   * Activity strongly referenced until it is removed.
   */
  private static LinkedHashMap<String, Activity> activities = new LinkedHashMap();
  /**
   * Backs nextInstanceId. It starts at 10000 and is incremented before each read, so the first id
   * handed out is "10001". One counter serves every view kind, unit and rid.
   */
  private static volatile int timeoutMillis = 10000;
  /**
   * Written as the status code of success messages by sendCallbackWithData, getMuteState,
   * sendEventResult and sendEvent. errorCode plays the same role in error messages, so the page
   * tells the two outcomes apart by this number.
   */
  private static int counter = 0;
  /**
   * Status code put into error messages by sendErrorResponse and sendStatus.
   */
  private static int errorCode = 1;
  /**
   * Holds the JSON text of the last notch values passed to setSizeParams.
   */
  private static String currentRid = "";

  /**
   * Builds new params of the same concrete type as params, starting from MATCH_PARENT (-1) in both
   * directions, and overwrites only what the caller supplied. A margin side is applied when it is
   * not the -999 sentinel, and width or height when positive, each converted with
   * NumberUtils.dpToPx. Example: margin (10, -999, -999, 4), width 120, height 0 sets leftMargin,
   * bottomMargin and width, while the top and right margins stay 0 and height stays MATCH_PARENT.
   * Values already held by params are discarded.
   */
  private ViewGroup.LayoutParams applyLayoutParams(ViewGroup.LayoutParams params, Rect margin, int width, int height) {
    // A null rect is treated as all four sides set to the sentinel, so only width and height can
    // take effect. Callers pass null when neither the JSON nor the view supplies a rect.
    if (margin == null) {
      margin = new Rect(-999, -999, -999, -999);
    }

    Context context = SdkController.getInstance().getContext();
    // Without an SDK context no dp value can be converted, so the caller gets its own params back
    // untouched.
    if (context == null) {
      return params;
    } else {
      // The three branches differ only in the params class they create. FrameLayout,
      // RelativeLayout and LinearLayout params are separate classes, so at most one branch matches
      // and the order of the tests does not matter.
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
          // Reassigning params lets the shared return below hand back the new linear params. Any
          // other type, such as the plain ViewGroup.LayoutParams used for a parent that is none of
          // the three layouts, skips this block and returns unchanged, with no margins or size
          // applied.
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

  /**
   * Registers the campaign with ResourceCache under rid, but only when the interstitial cache
   * exists and the campaign has a non-empty id. campaignEx must be non-null because its id is read
   * without a check.
   */
  public static void reportCampaignEvent(BTJsBridgeHandler handler, String rid, CampaignEx campaignEx) {
    if (ResourceCache.interstitialAds != null) {
      if (!TextUtils.isEmpty(campaignEx.getId())) {
        ResourceCache.addAd(rid, campaignEx, Base64AndAES.decodeBase64(""));
      }
    }
  }

  /**
   * Unlike sendEvent, which answers the pending call, this fires a named event into the page. The
   * payload nests data in an object beside the success code counter, and the JSON text is
   * Base64-encoded with flag 2 (NO_WRAP), so it has no line breaks. View-changing handlers call it
   * right after sendEvent, so page listeners learn of the change as well as the caller.
   */
  private void sendCallbackWithData(Object context, String eventName, String data) {
    try {
      JSONObject root = new JSONObject();
      root.put(Base64AndAES.decodeBase64(""), counter);
      JSONObject paramsJson = new JSONObject();
      paramsJson.put(Base64AndAES.decodeBase64(""), data);
      root.put(Base64AndAES.decodeBase64(""), paramsJson);
      WindVaneBridge.getInstance().fireEvent(context, eventName, Base64.encodeToString(root.toString().getBytes(), 2));
    } catch (Exception e) {
      // If building or firing the event fails, the pending call is answered with the exception
      // message instead, and the failure is logged.
      sendErrorResponse(context, e.getMessage());
      SdkLog.log(Base64AndAES.decodeBase64(""), e.getMessage());
    }
  }

  /**
   * Returns the live map, not a copy; the deferred tasks in showLayout and preloadWebView register
   * their new ids through it.
   */
  public static LinkedHashMap getRidCache() {
    return ridCache;
  }

  /**
   * Error reply for the pending call: errorCode, the message and an empty object, Base64-encoded
   * like the other messages and sent with sendResponse. A failure here is only logged, because
   * answering it would need this same method again.
   */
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

  /**
   * Returns an empty string for ids with no recorded rid. Each caller then falls back to the
   * calling web view's rid; if that is also missing, the empty rid becomes part of the view map
   * key.
   */
  private String getCachedRid(String instanceId) {
    return ridCache.containsKey(instanceId) ? (String) ridCache.get(instanceId) : "";
  }

  /**
   * Handles stop in the steps most view handlers here share. It reads unitId and instanceId,
   * resolves the rid, requires a data object, looks up the view map, checks the view's type and
   * acts. It then answers with sendEvent carrying the instance id, or with sendErrorResponse. Any
   * Throwable, including a ClassCastException when context is not a WindVaneCallContext, becomes
   * an error reply and is logged.
   */
  public final void stopVideo(Object context, JSONObject paramsJson) {
    try {
      String unitId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      String instanceId = paramsJson.optString(Base64AndAES.decodeBase64(""));
      // The rid recorded at creation wins over the calling web view's rid, so a view created from
      // one web view can still be driven from another.
      String cachedRid = this.getCachedRid(instanceId);
      if (TextUtils.isEmpty(cachedRid)) {
        // The cast only runs when no rid is cached; a context of another type fails here and is
        // answered in the catch block.
        WindVaneWebView webView = ((WindVaneCallContext) context).webView;
        if (webView != null) {
          cachedRid = webView.getRid();
        }
      }

      // The data object is required even though this handler reads nothing from it; a call without
      // it is rejected before any view is touched.
      if (paramsJson.optJSONObject(Base64AndAES.decodeBase64("")) == null) {
        this.sendErrorResponse(context, Base64AndAES.decodeBase64(""));
        return;
      }

      // getViewMap never returns null. For an unknown unit and rid pair it creates and stores an
      // empty map, so this lookup simply finds no instance.
      LinkedHashMap viewMap = this.getViewMap(unitId, cachedRid);
      // The id must be registered and must belong to a video view; a registered layout or
      // container id gets an error reply instead of being stopped.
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

  /**
   * Only validates. The string read is discarded, and a reply is sent only when the data object is
   * missing or something throws; when the data object is present the method returns without
   * answering.
   */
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

  /**
   * Same lookup as stopVideo, but the outcome depends on playMute: true answers with the instance
   * id and false with an error reply, so the page learns whether muting took effect.
   */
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

  /**
   * Mirror of muteVideo using playUnMute. On success it answers the call and also fires a decoded
   * event name with the instance id through sendCallbackWithData.
   */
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
            // When playUnMute returns false, the call is still answered through sendEvent,
            // carrying a decoded message instead of the id, so this reply bears the success code
            // counter rather than errorCode.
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

  /**
   * Answers with the video's mute state rather than just the id. The reply nests the instance id
   * and the int from getMute beside the success code, and goes out with sendResponse rather than
   * callback as in sendEvent.
   */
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
          // The int from getMute is passed through unchanged; the page interprets its values.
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

    /**
     * Checks that the call carries a data object.
     */
    public final void validateParams(Object object, JSONObject jsonObject) {
        // Same check as validateCommand, with keys decoded through ReflectHelper. The read string
        // is discarded, and a present data object ends the method without any reply.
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
            // Both string reads are discarded; only the presence of the data object decides which
            // decoded message goes into the error reply.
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
            // Rid resolution follows stopVideo: a rid cached for the key first, then the calling
            // web view's rid.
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
               // Only an MBTempContainer can be preloaded. A key for any other registered view
               // type ends in an error reply, just like an unknown key.
               if(view instanceof MBTempContainer) {
                   ((MBTempContainer)view).preload();
                   // The reply echoes the key once preload() has returned.
                   sendEvent(object, key);
               } else {
                   sendErrorResponse(object, ReflectHelper.decodeString(""));
               }
            } else {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            // This group of handlers logs errors through TextBuilders.appendAndLog instead of
            // AnalyticsApi; the page receives the same error reply format.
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

            // Closing needs at least one registered view; an empty or newly created map is
            // reported as an error, with the unit id in the log.
            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            if (viewMap.size() > 0) {
                MBridgeBTContainer targetView = null;
                // Every non-container view is destroyed during the scan, before it is known
                // whether a container exists. If several MBridgeBTContainer instances are
                // registered, the one kept is the last in insertion order, since the loop never
                // breaks.
                for (View view : viewMap.values()) {

                    // remember the container, destroy the other views
                    if (view instanceof MBridgeBTContainer) {
                        targetView = ((MBridgeBTContainer)view);
                    } else if(view instanceof MBridgeBTWebView) {
                        ((MBridgeBTWebView)view).onDestory();
                    } else if(view instanceof MBridgeBTVideoView) {
                        ((MBridgeBTVideoView)view).getInstanceId();
                        // refresh() is called once for each video view found, just before that
                        // video is destroyed.
                        BTVideoManager.INSTANCE.refresh();
                        ((MBridgeBTVideoView)view).onDestory();
                    } else if (view instanceof MBTempContainer) {
                        ((MBTempContainer)view).onDestroy();
                    }
                }

                // The close finishes only when a container was found. The container gets
                // onAdClose, the map is emptied and its outer entry removed, so the next
                // getViewMap for this unit and rid starts with a fresh empty map. Without a
                // container, the views destroyed above stay registered and the call fails.
                if (targetView != null) {
                    targetView.onAdClose();
                    containerMap.remove(viewMap);
                    //remove it anyway
                    viewMap.clear();
                    // The key is rebuilt the same way getViewMap builds it; a change to that key
                    // format must be made in both places.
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
            // Unlike most handlers, the rid comes only from the calling web view and never from
            // ridCache, so a broadcast reaches only views registered under the caller's own rid.
            String rid = "";
            final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
            if (wv != null) {
                rid = wv.getRid();
            }
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String name = jsonObject.optString(ReflectHelper.decodeString(""));
            // data may be null when the key is absent; it is passed to each receiver unchanged.
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            // A broadcast with no registered views is an error, so the page learns that no view
            // heard it.
            if (viewMap == null || viewMap.size() <= 0) {
                sendErrorResponse(object, ReflectHelper.decodeString(""));
                return;
            }
            // Web views and layouts receive the name and data, and other view types in the map are
            // skipped. The two checks are separate ifs, so a view matching both types would
            // receive it twice.
            for (View view : viewMap.values()) {
                if(view instanceof MBridgeBTWebView){
                    ((MBridgeBTWebView)view).broadcast(name, data);
                }
                if (view instanceof MBridgeBTLayout) {
                    ((MBridgeBTLayout)view).broadcast(name, data);
                }
            }
            // The reply carries an empty result, since no single instance is targeted.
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
            // As in dispatchBroadcast, the rid comes only from the calling web view.
            final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
            if (wv != null) {
                rid = wv.getRid();
            }
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String key = jsonObject.optString(ReflectHelper.decodeString(""));
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            // data is dereferenced without a null check. A call without the data object fails with
            // a NullPointerException and receives that exception's message as its error reply.
            final String userId = data.optString(ReflectHelper.decodeString(""));
            final boolean expired = data.optBoolean(ReflectHelper.decodeString(""));
            final JSONObject rewardJson = data.optJSONObject(ReflectHelper.decodeString(""));
            final String extraData = data.optString(ReflectHelper.decodeString(""));
            RewardInfo rewardInfo = null;
            String rewardId = "";
            // Without a reward object the container is still updated, with a null RewardInfo and
            // an empty reward id, so an update can clear a reward set earlier.
            if (null != rewardJson) {
                rewardInfo = new RewardInfo(rewardJson.optString(ReflectHelper.decodeString("")),
                        rewardJson.optInt(ReflectHelper.decodeString("")));
                rewardId = rewardJson.optString(ReflectHelper.decodeString(""));
            }

            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);
            // The key must be present in cache, which only createContainer fills, and must map to
            // an MBTempContainer in the caller's view map.
            if (viewMap.size() > 0 && cache.containsKey(key)) {
                final View view = viewMap.get(key);
                if(view instanceof MBTempContainer) {
                    ((MBTempContainer)view).setReward(rewardInfo);
                    ((MBTempContainer)view).setUserId(userId);
                    ((MBTempContainer)view).setRewardId(rewardId);
                    ((MBTempContainer)view).setCampaignExpired(expired);
                    // Empty extra data leaves the container's current value in place, unlike the
                    // other four fields, which are overwritten on every call.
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
            // The rid again comes only from the calling web view.
            final WindVaneWebView wv = ((WindVaneCallContext) object).webView;
            if (wv != null) {
                rid = wv.getRid();
            }
            final String unitId = jsonObject.optString(ReflectHelper.decodeString(""));
            final String key = jsonObject.optString(ReflectHelper.decodeString(""));
            final JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            // data is required here too: a missing data object throws when name is read, and the
            // catch answers with the exception message.
            final String name = data.optString(ReflectHelper.decodeString(""));
            JSONObject noticeData = data.optJSONObject(ReflectHelper.decodeString(""));
            // A missing notice payload becomes an empty object, so the event fired below always
            // carries valid JSON.
            if (noticeData == null) {
                noticeData = new JSONObject();
            }

            final LinkedHashMap<String, View> viewMap = getViewMap(unitId, rid);

            if (viewMap.size() > 0) {
                final View view = viewMap.get(key);
                // Only direct children are searched, and only the first WindVaneWebView among them
                // gets the event. The key must name a ViewGroup, so a bare view or an unknown key
                // falls through to the error below.
                if(view instanceof ViewGroup) {
                    final int childCount = ((ViewGroup)view).getChildCount();
                    for(int i = 0; i < childCount; i++) {
                        final View content = ((ViewGroup)view).getChildAt(i);
                        if(content instanceof WindVaneWebView) {
                          // The payload is Base64 NO_WRAP encoded, like every other message this
                          // bridge sends.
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

    /**
     * Parses a campaign from the data object and hands it to CampaignSaveTask on a new thread,
     * then answers the page at once. A success reply therefore means the campaign parsed, not that
     * saving finished. A missing data object or an unparsable campaign is answered with an error,
     * and no thread is started.
     */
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

            // Each call starts its own thread; nothing here waits for it or learns its result.
            Thread thread = new Thread(new CampaignSaveTask(this, campaignEx));
            thread.start();

            sendEvent(object, "");
        } catch (Throwable e) {
            sendErrorResponse(object, e.getMessage());
        }

    }

    /**
     * Looks up local resources for a list of items and answers through callback with a status, a
     * message and an array. Each input item carries an id and a numeric type, and the type picks
     * the source: 1 a ResourceRecord from ResourceDao, 2 an H5DownLoadManager address, 3 a
     * readable file at the id used as a path, 4 a ResourceFileUtils path. The output array holds
     * one object per answered item, keyed by that item's id.
     */
    public final void sendResourceInfo(Object windVaneContext, JSONObject data) {
        JSONObject responseData = new JSONObject();
        // A null request is answered with status 1 and a decoded message. Unlike the view
        // handlers, this method writes its own status values 0 and 1 rather than counter and
        // errorCode.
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
                // Status starts at 0 with an empty message; the failure branches below overwrite
                // these keys, since JSONObject.put replaces existing values.
                responseData.put(ReflectHelper.decodeString(""), 0);
                responseData.put(ReflectHelper.decodeString(""), "");
                // getJSONArray throws when the array key is missing or not an array; that
                // exception lands in the outer catch and yields status 1 with its localized
                // message.
                JSONArray inputDataArray = data.getJSONArray(ReflectHelper.decodeString(""));
                // An empty array is answered as an error rather than as an empty success.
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
                        // getJSONObject and getInt throw on a malformed item. That aborts the
                        // whole request with status 1, and items resolved before it are not sent.
                        JSONObject itemData = inputDataArray.getJSONObject(i);
                        String itemId = itemData.optString(ReflectHelper.decodeString(""), "");
                        int type = itemData.getInt(ReflectHelper.decodeString(""));
                        JSONObject itemResultObj = new JSONObject();
                        // Each recognised type needs a non-empty id; items with an empty id or a
                        // type outside 1 to 4 are skipped and leave no entry in the output.
                        if (type == 1 && !TextUtils.isEmpty(itemId)) {
                            JSONObject typeObj = new JSONObject();
                            // Type 1 queries the stored record by id; when no record exists, the
                            // item is logged and left out of the output.
                            ResourceRecord campaign = ResourceDao.getInstance(CampaignDbHelper.getInstance(SdkController.getInstance().getContext())).query(itemId);
                            if (campaign != null) {
                                SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                typeObj.put(ReflectHelper.decodeString(""), 1);
                                typeObj.put(ReflectHelper.decodeString(""), campaign.getUrl());
                                String resource = campaign.getPath();
                                // Both path fields receive the same value: the stored path, or
                                // empty strings when none was saved.
                                if (TextUtils.isEmpty(resource)) {
                                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                    typeObj.put(ReflectHelper.decodeString(""), "");
                                    typeObj.put(ReflectHelper.decodeString(""), "");
                                } else {
                                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                    typeObj.put(ReflectHelper.decodeString(""), resource);
                                    typeObj.put(ReflectHelper.decodeString(""), resource);
                                }
                                // The flag is 1 only for record state 5 and 0 for every other
                                // state.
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
                            // A missing address becomes an empty string, so the item is still
                            // reported. getH5ResAddress is called twice, once for the null test
                            // and once for the value.
                            typeObj.put(ReflectHelper.decodeString(""), H5DownLoadManager.getInstance().getH5ResAddress(itemId) == null ? "" : H5DownLoadManager.getInstance().getH5ResAddress(itemId));
                            itemResultObj.put(itemId, typeObj);
                            outputDataArray.put(itemResultObj);
                        } else if (type == 3 && !TextUtils.isEmpty(itemId)) {
                            String resource = "";
                            // Type 3 treats the id as a file path. The value is a decoded prefix
                            // plus the path only when the file exists, is a regular file and is
                            // readable; otherwise it stays empty but the item is still listed.
                            // Errors from the file checks are swallowed and printed only when
                            // MBridgeConstans.DEBUG is set.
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
                            // Type 4 reports the ResourceFileUtils path for the id, or an empty
                            // string when that returns null.
                            typeObj.put(ReflectHelper.decodeString(""), ResourceFileUtils.getFilePath(itemId) == null ? "" : ResourceFileUtils.getFilePath(itemId));
                            itemResultObj.put(itemId, typeObj);
                            outputDataArray.put(itemResultObj);
                        }
                    }
                    // Example: items (a, type 2), (empty id, type 1) and (b, type 9) produce an
                    // array holding only the entry for a, sent with status 0.
                    responseData.put(ReflectHelper.decodeString(""), outputDataArray);
                    WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(responseData.toString().getBytes(), Base64.NO_WRAP));
                }
            } catch (Throwable e) {
                // Any failure replaces status and message with 1 and the exception text. If even
                // that cannot be sent, the error is only logged and the page gets no answer.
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

    /**
     * Builds an MBridgeBTNativeEC for a campaign and registers it like the other creators. It
     * needs a non-empty unitId and a campaign object, parses the campaign and its reward
     * VideoConfig, and wires a CampaignSignalHandler. It then registers the view under a fresh
     * instance id and starts preLoadData before answering.
     */
    public final void preloadCampaign(final Object windVaneContext, JSONObject data) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + data);
        try {
            final String unitId = data.optString(ReflectHelper.decodeString(""));
            JSONObject campaignObj = data.optJSONObject(ReflectHelper.decodeString(""));
            if (campaignObj != null && !TextUtils.isEmpty(unitId)) {
                CampaignEx campaign = CampaignEx.parseCampaignWithBackData(campaignObj.optJSONObject(ReflectHelper.decodeString("")));
                // ridTemp stays empty when the campaign fails to parse; when the calling web view
                // is present, its rid replaces ridTemp below either way.
                String ridTemp = "";
                if (campaign != null && !TextUtils.isEmpty(unitId)) {
                    campaign.setCampaignUnitId(unitId);
                    ridTemp = campaign.getRequestId();
                }
                VideoConfig videoConfig = VideoConfig.parseConfig(campaignObj.optJSONObject(ReflectHelper.decodeString("")));
                if (videoConfig != null) {
                    videoConfig.setCampaignId(unitId);
                }
                final MBridgeBTNativeEC btView = new MBridgeBTNativeEC(SdkController.getInstance().getContext());
                btView.setCampaign(campaign);
                // The signal handler gets the same campaign, possibly null, and the unit id, and
                // becomes the view's JS common object.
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
                // The view is registered and recorded in ridCache before preLoadData runs, so
                // later handlers can find it by id from that point.
                AbstractMap viewMap = getViewMap(unitId, rid);
                String instance = nextInstanceId();
                ridCache.put(instance, rid);
                btView.setInstanceId(instance);
                viewMap.put(instance, btView);
                btView.preLoadData();
                // A campaign that failed to parse still leaves the view registered and preloading;
                // only the reply marks the failure, and the page receives no id for it.
                if (campaign == null) {
                    sendErrorResponse(windVaneContext, ReflectHelper.decodeString(""));
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                } else {
                    sendEvent(windVaneContext, instance);
                    SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + instance);
                }
            } else {
                // A missing campaign object or an empty unitId creates nothing.
                sendErrorResponse(windVaneContext, ReflectHelper.decodeString(""));
            }
        } catch (Throwable e) {
            sendErrorResponse(windVaneContext, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    /**
     * Returns null for ids never created by createContainer or already removed by clearCaches.
     */
    public final CampaignEx getCampaign(String instance) {
        if (campaignCache.containsKey(instance)) {
            return campaignCache.get(instance);
        }
        return null;
    }

    /**
     * Increments the shared counter and returns it as text: starting from 10000, successive calls
     * give "10001", "10002" and so on. The ids are stored as strings in ridCache and the view
     * maps, so the page must echo them back exactly.
     */
    public final String nextInstanceId() {
        timeoutMillis++;
        int id = timeoutMillis;
        return String.valueOf(id);
    }

    /**
     * Stores five notch insets for later MBTempContainer attachments and records them as JSON text
     * in currentRid. Containers attached before this call received the values stored at their own
     * attachment.
     */
    public final void setSizeParams(int left, int top, int right, int bottom, int corner) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + String.format(ReflectHelper.decodeString(""), left, top, right, bottom, corner));
        currentRid = JsonArrayUtils.toJsonString(left, top, right, bottom, corner);
        notchLeft = left;
        notchTop = top;
        notchRight = right;
        notchBottom = bottom;
        notchCorner = corner;
    }

    /**
     * Error counterpart of sendEventResult for a bare WebView: errorCode, the message and an empty
     * object, answered through callback. Failures are only logged.
     */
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

    /**
     * Fires a named event on the given WebView, with counter as status and result nested in an
     * object. If that fails, the web view gets an error through sendStatus instead.
     */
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

    /**
     * Success reply used by nearly every handler: counter as the status and the event text,
     * usually an instance id, nested in a result object and sent through callback to the pending
     * call. Handlers that create views use it to return the new id to the page.
     */
    public final void sendEvent(Object windVaneContext, String event) {
        try {
            JSONObject msgObject = new JSONObject();
            msgObject.put(ReflectHelper.decodeString(""), counter);
            JSONObject resultObject = new JSONObject();
            resultObject.put(ReflectHelper.decodeString(""), event);
            msgObject.put(ReflectHelper.decodeString(""), resultObject);
            WindVaneBridge.getInstance().callback(windVaneContext, Base64.encodeToString(msgObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            // A failure falls back to an error reply for the same call.
            sendErrorResponse(windVaneContext, e.getMessage());
            SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    /**
     * Creates an MBridgeBTLayout after a delay. The parameters are read now, but the id is drawn,
     * the layout registered and the reply sent on the main thread once showDelay milliseconds have
     * passed, so the page receives the new id only then.
     */
    public final void showLayout(Object target, JSONObject param) {
        try {
            String unitId = param.optString(ReflectHelper.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                this.sendErrorResponse(target, ReflectHelper.decode(""));
                return;
            }

            // instanceConfig is used without a null check; a call without it throws here and is
            // answered with the exception message.
            JSONObject instanceConfig = param.optJSONObject(ReflectHelper.decode(""));
            int showDelay = instanceConfig.optInt(ReflectHelper.decode(""), 0);
            instanceConfig.optString(ReflectHelper.decode(""));
            instanceConfig.optString(ReflectHelper.decode(""));
            instanceConfig.optString(ReflectHelper.decode(""));
            JSONObject rectJson = instanceConfig.optJSONObject(ReflectHelper.decode(""));
            // -999 marks a side the page did not set, and applyLayoutParams leaves such a side at
            // margin 0. width and height default to 0 through optInt, which also means not set.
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
                    // The web view and its rid are read when the task runs, not when the call
                    // arrived.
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
                    // A size is applied only when at least one dimension is positive; otherwise
                    // setLayout is not called.
                    if (layoutWidth > 0 || finalHeight > 0) {
                        layout.setLayout(layoutWidth, finalHeight);
                    }

                    BTJsBridgeHandler.this.sendEvent(target, instanceId);
                    String suffix = ReflectHelper.decode("");
                    LogUtils.logMessage("", new StringBuilder(), instanceId, suffix);
                }
            };
            // Exceptions thrown inside the task occur after this method has returned, so the catch
            // below cannot report them. A zero or absent delay still posts the task rather than
            // running it inline.
            new Handler(Looper.getMainLooper()).postDelayed(showTask, showDelay);
        } catch (Throwable error) {
            this.sendErrorResponse(target, error.getMessage());
            String message = ReflectHelper.decode("");
            AnalyticsApi.logError("", new StringBuilder(), error, message);
        }
    }

    /**
     * Places one registered view into the parent of another registered view, right after that
     * anchor. Placement comes from a rect object in the data, or, when that is absent, from the
     * child's own BTBaseView rect and size. The parent's type decides which params class
     * applyLayoutParams receives. With detachFirst false the child must have no parent, because
     * ViewGroup.addView throws for an attached view, and the catch answers with that error.
     */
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
            // Both ids must be registered in the same unit and rid map, and the anchor must
            // currently be attached, because its parent is the group that receives the child.
            if (viewMap.containsKey(instanceId) && viewMap.containsKey(parentInstanceId)) {
                View childView = viewMap.get(instanceId);
                View anchorView = viewMap.get(parentInstanceId);
                if (anchorView != null && anchorView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) anchorView.getParent();
                    int childIndex = viewGroup.indexOfChild(anchorView);
                    Rect displayRect = null;
                    int targetWidth = 0;
                    int targetHeight;
                    // With no rect from the page and a child that is not a BTBaseView, displayRect
                    // stays null and both sizes 0, so the child fills the parent.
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

                    // A parent that is none of the three layouts gets plain params, which
                    // applyLayoutParams returns unchanged, so rect and size are ignored there.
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
                    // Example: an anchor at index 2 gives index 3, so the child sits directly
                    // after it in drawing order.
                    viewGroup.addView(childView, childIndex, adjustedLp);
                    this.sendEvent(target, instanceId);
                    // After the reply, a decoded event name is fired with the child id so page
                    // listeners learn of the change.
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

    /**
     * Lets outside code bind an instance id to a rid, so the handlers resolve that id the same way
     * as ids created here.
     */
    public final void putRid(String key, String rid) {
        ridCache.put(key, rid);
    }

    /**
     * Returns null when the id is unknown or was stored with a null config.
     */
    public final VideoConfig getVideoConfig(String key) {
        return campaignMap.containsKey(key) ? campaignMap.get(key) : null;
    }

    // Views are grouped per unit id and web view rid.
    public final synchronized LinkedHashMap<String, View> getViewMap(String unitId, String rid) {
        // Example: unitId "u1" and rid "r9" form one key from "u1", the separator and "r9". An
        // empty rid still forms a valid key, so calls from a web view without a rid share one map
        // per unit. A miss creates and stores an empty map, so callers never see null.
        // synchronized makes the check-then-create atomic among callers of this method, but it
        // does not guard later edits to the returned map.
        if (containerMap.containsKey(unitId + ReflectHelper.decode("") + rid)) {
            return containerMap.get(unitId + ReflectHelper.decode("") + rid);
        } else {
            LinkedHashMap<String, View> viewMap = new LinkedHashMap<>();
            containerMap.put(unitId + ReflectHelper.decode("") + rid, viewMap);
            return viewMap;
        }
    }

    /**
     * Opens each click described in a JSON array text. The URL passes through
     * NumberUtils.appendParam with the device info, a non-zero redirect flag becomes true, and
     * link type 0 uses openClickUrl while any other type goes to openClickUrlWithType. One reply
     * follows once all entries are opened.
     */
    public final void handleClick(Object target, String clickInfos) {
        SdkLog.d(ReflectHelper.decode(""),
                ReflectHelper.decode("") + clickInfos);
        // Empty input sends no reply at all.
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
                // A parse error or a failing entry is only logged; entries before it have already
                // been opened, and the page gets no reply.
                SdkLog.e(ReflectHelper.decode(""),
                        ReflectHelper.decode(""), e);
            }
        }
    }

    /**
     * Same deferred pattern as showLayout, but for an MBridgeBTWebView. The URL, file path and
     * HTML from the config are stored on the view with its rect, size, rid and creating web view,
     * and preload() runs before the id is returned.
     */
    public final void preloadWebView(Object target, JSONObject param) {
        try {
            final String unitId = param.optString(ReflectHelper.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                this.sendErrorResponse(target, ReflectHelper.decode(""));
                return;
            }

            final JSONObject instanceConfig = param.optJSONObject(ReflectHelper.decode(""));
            // instanceConfig is required; without it this line throws and the catch answers with
            // the message.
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
                    // The view keeps the rid it was registered under, matching the ridCache entry
                    // written above.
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
            // As in showLayout, failures inside the task never reach the page.
            new Handler(Looper.getMainLooper()).postDelayed(preloadTask, showDelay);
        } catch (Throwable error) {
            this.sendErrorResponse(target, error.getMessage());
            String message = ReflectHelper.decode("");
            AnalyticsApi.logError("", new StringBuilder(), error, message);
        }
    }

    /**
     * Counterpart of attachView that places the view ahead of the target instead of after it. Rid
     * resolution, the rect or BTBaseView fallback, params by parent type, the optional detach and
     * the reply plus event are the same.
     */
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
                    // Example: a target at index 3 gives 2, so the view is added at index 2, ahead
                    // of the child that sat there, and the target moves to 4. A target at index 0
                    // gives -1, and fallbackIndex 0 puts the view first.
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
                    ViewGroup.LayoutParams layoutParams = applyLayoutParams(params, rect, viewWidth, viewHeight);
                    // With detachFirst false the view must have no parent, or addView throws and
                    // the call ends in an error reply.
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

    /**
     * Returns an empty string for ids not created by createContainer.
     */
    public final String getUnitId(String id) {
        return cache.containsKey(id) ? cache.get(id) : "";
    }

    /**
     * Creates an MBridgeBTVideoView from a settings object: the campaign, display settings with
     * defaults (orientation 1, the rest 0) and ad event objects from the calling web view's signal
     * handler. The view is registered and preloaded before the reply, and BTVideoTracker is
     * updated afterwards whichever reply was sent.
     */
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
            // Ad event wiring is optional. A missing web view, an object that is not a
            // CampaignSignalHandler or any other failure is logged, and the video is created
            // without those objects.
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
            // The calling web view's rid overrides the campaign's request id, the same precedence
            // as in preloadCampaign.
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
            // A campaign that fails to parse still leaves a registered, preloading video; only the
            // reply marks the failure.
            if (parsedCampaign == null) {
                sendErrorResponse(context, ReflectHelper.decodeString(""));
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            } else {
                sendEvent(context, instanceId);
                SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + instanceId);
            }
            // Runs after either reply; a throw before this line skips it.
            BTVideoTracker.INSTANCE.update();
        } catch (Throwable e) {
            sendErrorResponse(context, e.getMessage());
            String tag = ReflectHelper.decodeString("");
            TextBuilders.appendAndLog("", new StringBuilder(), e, tag);
        }
    }

    /**
     * Builds an MBTempContainer, the only view kind also written into cache, campaignCache and
     * campaignMap. That is what lets updateRewardInfo, getCampaign, getVideoConfig and getUnitId
     * find it later.
     */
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
            // Here the campaign's request id is the rid, and the web view's rid is used only when
            // that is empty, the reverse of createVideoView and preloadCampaign.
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
            // The id is drawn and recorded in ridCache before the container exists; the view map
            // and the other maps are written only at the end, after all setters have run.
            String instanceId = nextInstanceId();
            ridCache.put(instanceId, rid);
            MBTempContainer container = new MBTempContainer(SdkController.getInstance().getContext());
            // Ad event wiring is optional, as in createVideoView.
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
            // Every container made here is flagged as a big offer.
            container.setBigOffer(true);
            if (!TextUtils.isEmpty(userId)) {
                container.setUserId(userId);
            }
            JSONObject rewardData = settings.optJSONObject(ReflectHelper.decodeString(""));
            // Reward id and reward are applied separately and only when non-empty, so a reward
            // with an empty name is dropped even when an id is set.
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
            // clearCaches later removes these three entries and the ridCache entry by id, but it
            // leaves the container itself in the view map.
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

    /**
     * 2 is the answer for any key without a stored value.
     */
    public final int getState(String id) {
        return intCache.containsKey(id) ? intCache.get(id) : 2;
    }

    /**
     * Unregisters and destroys a view. It needs a data object and a non-empty unitId, then removes
     * the id from the map, detaches the view, cleans up its direct BT children and finally
     * destroys the view by type.
     */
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
                // Child cleanup happens only inside this block, that is, only when the view was
                // attached at the time of the call.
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
                            // Only direct children are visited, with the child count read once
                            // before the loop.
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
                // These destroy calls run whether or not the view was attached.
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
            // Unlike most handlers, this failure is logged only with SdkLog.d.
            sendErrorResponse(context, e.getMessage());
            SdkLog.d(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""));
        }
    }
    // Notch padding values handed to MBTempContainer.setNotchPadding
    private static int countdown = 0;
    private static String rid = "";

    /**
     * Needs only the data object; it answers with the string read from the second key and changes
     * no state.
     */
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

    /**
     * Forgets an instance id in cache, campaignMap, campaignCache and ridCache. containerMap,
     * intCache and activities are untouched, so the view stays registered, and later calls with
     * the id fall back to the web view's rid.
     */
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

    /**
     * Changes a view's rect and size from a nested size object. An attached view gets new params
     * from applyLayoutParams and a layout pass, and a detached web or video view stores the values
     * for its next attachment. A detached view of another type is not changed but still gets a
     * success reply.
     */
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
            // Both the data object and its nested size object are required.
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
                        // applyLayoutParams rebuilds the params from MATCH_PARENT, so values left
                        // out of this call are reset. A view set 200 dp wide whose update gives
                        // width 0 ends up matching its parent's width, and unspecified margins
                        // return to 0.
                        view.setLayoutParams(applyLayoutParams(view.getLayoutParams(), r, width, height));
                        view.requestLayout();
                    } else {
                        // Detached views receive the raw values, and setLayout is called even when
                        // both sizes are 0, whereas showLayout and preloadWebView skip it then.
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

    /**
     * Detaches a view from its parent but keeps it registered and not destroyed, so handleAddView
     * or addView can attach it again; removeView is the handler that also destroys.
     */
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
                // Detaching requires a current parent; a registered but unattached view gets an
                // error reply.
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

    /**
     * Attaches the registered view named in the data to the group under the call's own id; the
     * reply and event carry the group's id. A temp container is not placed in that group. It
     * receives the notch padding and the calling web view's ad event objects, and is appended to a
     * BT container.
     */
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
                // The group id must name a ViewGroup; any other view type throws
                // ClassCastException here and gets an error reply.
                ViewGroup viewGroup = (ViewGroup) viewMap.get(viewId);
                View subView = viewMap.get(subViewId);
                // The sub view is detached before the null checks, so a call that fails afterwards
                // can still leave it removed from its old parent.
                ViewUtils.removeFromParent(subView);
                if (viewGroup == null || subView == null) {
                    sendErrorResponse(context, decode(""));
                    return;
                }
                JSONObject sizeJSONObject = rectJSONObject.optJSONObject(decode(""));
                if (subView instanceof MBTempContainer) {
                    SdkLog.e(decode(""), decode("") + String.format(decode(""), Integer.valueOf(notchLeft), Integer.valueOf(notchTop), Integer.valueOf(notchRight), Integer.valueOf(notchBottom), Integer.valueOf(notchCorner)));
                    ((MBTempContainer) subView).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchCorner);
                    // The temp container is appended to the first BT container in the map
                    Iterator<View> it = viewMap.values().iterator();
                    // If the map holds no MBridgeBTContainer, the loop ends without attaching the
                    // sub view and the call still reaches the success reply.
                    while (it.hasNext()) {
                        View next = it.next();
                        if (next instanceof MBridgeBTContainer) {
                            ViewUtils.removeFromParent(subView);
                            try {
                                MBTempContainer mBTempContainer = (MBTempContainer) subView;
                                // Ad event wiring is optional; failures are logged and the append
                                // goes ahead.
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
                    // Other views are appended at the end of the group, so they draw above its
                    // existing children.
                    ViewGroup.LayoutParams params = applyLayoutParams(layoutParams, rect, width, height);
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
    
    /**
     * Variant of handleAddView with the roles swapped: the call's own id is the view to add, the
     * parent id comes from the data, and the reply carries the added id. Here temp containers get
     * neither notch padding nor ad event objects, and a non-empty unitId is required.
     */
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
                // The view is detached before anything else is checked, so even a call that fails
                // afterwards removes it from its old parent.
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
                    // The parent's type decides the params class as in attachView, and the view
                    // goes to the end of the parent's children.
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
    
    /**
     * Same roles as handleAddView: the call's id is the parent, the data names the child, and the
     * rid is resolved from the parent's id. Temp containers receive notch padding before being
     * appended to the first BT container. Other views are added without being detached first, so
     * they must have no parent or addView throws and the call fails.
     */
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
                    // Reply and event carry the parent's id, whereas addView reports the added
                    // view.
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
    
    /**
     * Same roles as addView: the call's id is the child, the data names the group, and unitId is
     * required. Temp containers get no notch padding or ad events. Other views are added without
     * detaching, so they must be unattached.
     */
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
                    // Reply and event carry the child's id.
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
    private static int state;
    private static int mode;
    private static LinkedHashMap<String, String> stringCache = new LinkedHashMap<>();
    private static volatile int baseId = 10000;

    /**
     * Raises a registered, attached view to the top of its parent's drawing order with
     * bringChildToFront, which moves it to the end of the child list. The data object must be
     * present even though nothing in it is read.
     */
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
                    // GONE also releases the view's layout space; the view stays registered and
                    // attached, so show can restore it.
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
                    // Reverses hide; a view that was never hidden is accepted and stays visible.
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

    /**
     * Sets a background color from a string in the data object, rejecting an empty string before
     * any view lookup.
     */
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
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of named colors, and
                    // throws IllegalArgumentException otherwise; the catch turns that into an
                    // error reply.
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
                    // Alpha defaults to 1.0 when missing and is narrowed to float; View.setAlpha
                    // runs from 0 (transparent) to 1 (opaque), so 0.5 draws the view half
                    // transparent.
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
                    // Each scale defaults to 1.0 and is applied around the view's pivot; x 2.0
                    // with y 1.0 doubles only the drawn width. Scaling changes drawing only, not
                    // the view's layout slot.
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

    /**
     * Two-argument placement: the view goes right after the target in the target's parent, with
     * params from the rect or the view's BTBaseView values. It never detaches first, so the view
     * must be unattached or addView throws and the call fails.
     */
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

    /**
     * Loads content into a registered MBridgeBTWebView. The data's web content object must hold at
     * least one of URL, file path or HTML, and may carry campaigns and a reward setting. Rect and
     * size are read from the top-level call object, not from the data object, and webviewLoad gets
     * its delay from the content object.
     */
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

            // Entries that fail to parse are skipped: three entries with one bad one yield two
            // campaigns, each tagged with the call's campaignId as its unit id.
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

            // The reward setting, when it parses, is tagged with a separate string from the
            // content object rather than with campaignId.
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
                    // setLayout runs even when both sizes are 0, and rect sides absent from the
                    // JSON stay at -999.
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

    /**
     * Asks a registered web view to reload. The boolean from webviewReload decides between the
     * success reply and an error, and views of other types are rejected.
     */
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
    private static volatile int idCounter = 10000;
    
    /**
     * Navigates a registered MBridgeBTWebView back. A false result from webviewGoBack becomes an
     * error reply, and views of other types are rejected.
     */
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
    
    /**
     * Forward counterpart of goBack, with the same checks, driven by the boolean from
     * webviewGoForward.
     */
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
                    // getViewMap returns the same map as above, so the search covers the video's
                    // own unit and rid. With no container there, the video keeps the ad event
                    // objects it already has, such as those set in createVideoView.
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
    
    /**
     * Pauses a registered video. pause returns no result to check, so any registered video id gets
     * a success reply.
     */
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
    
    /**
     * Resumes a registered video with the same checks as pauseVideo; resume returns no result, so
     * any registered video id gets a success reply.
     */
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
