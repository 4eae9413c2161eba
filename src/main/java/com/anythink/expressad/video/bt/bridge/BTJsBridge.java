/*
 * Runs the native side of a JavaScript bridge. Each public handler takes a target that holds a
 * WindVaneWebView and a JSON request, then creates, finds or changes native views and answers
 * through JsBridgeSender with a Base64-encoded JSON reply built by sendResult, sendError or
 * sendTargetedResult. Views are kept in viewsByKey, grouped by unit id plus request id (rid) and
 * keyed inside each group by a numeric instance id; ridByInstance maps each id back to its rid so
 * later calls can find the group. A view must first be made by one of the add or create handlers
 * before the placement, visibility, playback and web handlers can address it, and removeView or
 * closeContainer take views back out. All state is static and shared through the one bridge
 * object; buildLayoutParams turns dp frames, using UNSET_VALUE for missing edges, into layout
 * parameters that match the parent's type.
 */
package com.anythink.expressad.video.bt.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.CacheEntry2;
import com.anythink.core.common.util.ViewUtils;
import com.anythink.core.express.bridge2.ScriptBridge;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneHolder;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.report.campaign.CampaignReporter;
import com.anythink.expressad.foundation.util.CacheFileUtils;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.JsonUtils;
import com.anythink.expressad.loader2.AdLoader2;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTNativeEC;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.video.bt.module.BTBaseView;
import com.anythink.expressad.video.signal.handler.JsSignalHandler;
import com.anythink.expressad.videocommon.cache.DownloadManager;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.config.ConfigItem;
import com.anythink.expressad.videocommon.config2.CampaignConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Final, with a private constructor, so the only instance comes from getBridge. Instance handlers
 * use that object to reach the synchronized getViewMap, while the maps and reply helpers are
 * static and shared by every caller.
 */
public final class BTJsBridge {
    private BTJsBridge() {
    }

    private static final String TAG = StringDecoder.decodeString("");

    /**
     * 给指定unitId+rid下的所有AnythinkBTLayout发送事件通知
     */
    private static void notifyLayoutEvent(String unitId, String rid, String eventName) {
        // Finds the group through the singleton's getViewMap, which also stores an empty group
        // when unitId+rid has none yet. ATTempContainer and AnythinkBTWebView are tested first, so
        // they get no event even if they were also AnythinkBTLayout instances. Only the remaining
        // AnythinkBTLayout views get notifyEvent, in the group's insertion order. Any Throwable,
        // including one from notifyEvent, is swallowed and stops the loop at that view.
        try {
            LinkedHashMap<String, View> viewMap = getBridge().getViewMap(unitId, rid);
            if (viewMap != null && viewMap.size() > 0) {
                for (View view : viewMap.values()) {
                    if (view instanceof ATTempContainer || view instanceof AnythinkBTWebView) {
                        // 忽略
                    } else if (view instanceof AnythinkBTLayout) {
                        ((AnythinkBTLayout) view).notifyEvent(eventName);
                    }
                }
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the bridge, on the first
     * getBridge call, and class initialization runs once, so exactly one bridge exists.
     */
    private static final class SingletonHolder {
        private static BTJsBridge mBridge = new BTJsBridge();
    }

    /**
     * Every caller gets the same object; the handlers only need it to reach getViewMap, since the
     * maps themselves are static.
     */
    public static BTJsBridge getBridge() {
        return SingletonHolder.mBridge;
    }

    // key：unitId+rid，value：LinkedHashMap(key：instanceId，value：View)
    private static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByKey = new ConcurrentHashMap<>();

    // 缓存instanceId和rid
    private static LinkedHashMap<String, String> ridByInstance = new LinkedHashMap<>();

    /**
     * 使用视图id号保存对应的campaign
     */
    private static LinkedHashMap<String, Campaign2> campaignByInstance = new LinkedHashMap<>();

    // 保存激励视频业务的奖励配置
    private static LinkedHashMap<String, CampaignConfig> rewardByInstance = new LinkedHashMap<>();

    // 保存视图id号对应的unitId
    private static LinkedHashMap<String, String> unitIdByInstance = new LinkedHashMap<>();

    // 保存每一个instanceId对应的activity
    private static LinkedHashMap<String, Activity> activityByKey = new LinkedHashMap<>();


    // 初始化一个普通视图id号
    private static volatile int mInstance = 10000;

    /***
     * 成功状态码
     */
    private static int successCode = 0;

    /***
     * 失败状态码
     */
    private static int failureCode = 1;

    /******************************************** JS接口代码 ***********************************************/


    /**
     * 仅校验args参数
     */
    public static void checkRequest(Object target, JSONObject params) {
        // A reply is sent only when args is missing or reading params throws. When args is present
        // nothing is sent back, so the JS caller gets no callback for a well-formed request.
        try {
            String controller = params.optString(StringDecoder.decodeString(""));
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

        } catch (Throwable th) {
            // A null params makes optString throw NullPointerException, which ends up here and is
            // reported with its message.
            sendError(target, th.getMessage());
        }
    }


    /**
     * 仅校验args参数
     */
    public static void checkAvailable(Object target, JSONObject params) {
        // Same shape as checkRequest: a present args object produces no reply at all, and a
        // missing one produces an error.
        try {
            String controller = params.optString(StringDecoder.decodeString(""));
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

        } catch (Throwable th) {
            sendError(target, th.getMessage());
        }
    }


    /**
     * 校验args参数，两种情况都返回失败
     */
    public static void checkReady(Object target, JSONObject params) {
        try {
            String controller = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            sendError(target, StringDecoder.decodeString(""));
        } catch (Throwable th) {
            sendError(target, th.getMessage());
        }
    }

    /**
     * 返通知JS实例的结果
     */
    public static void acknowledgeInstance(Object target, JSONObject params) {
        // Sends the instance string from params straight back once args is present. It does not
        // check that the id exists in any view group, so an unknown or empty id is echoed as it
        // is.
        try {
            params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            sendResult(target, instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
        }
    }

    /**
     * 返回下载的缓存信息
     */
    public static void reportCacheStatus(Object target, JSONObject params) {
        // The reply object is made before the try so the catch can reuse it; anything already put
        // stays, and the catch overwrites the first two keys with 1 and the exception text.
        JSONObject statusResult = new JSONObject();
        try {
            // Preset to the success shape, 0 and an empty string; the empty-array and failure
            // branches overwrite these same two keys.
            statusResult.put(StringDecoder.decodeString(""), 0);
            statusResult.put(StringDecoder.decodeString(""), "");
            // getJSONArray, unlike optJSONArray, throws JSONException when the key is absent or
            // not an array, so a missing list is handled by the outer catch, not by the else
            // branch below.
            JSONArray jsarray = params.getJSONArray(StringDecoder.decodeString(""));
            if (jsarray != null && jsarray.length() > 0) {
                JSONArray statusArray = new JSONArray();
                int j = jsarray.length();
                // Each resource object carries a path and a numeric type from 1 to 4. Any other
                // type, and any entry with an empty path, adds nothing to the result array. getInt
                // throws when type is missing, which ends the whole report through the outer
                // catch.
                for (int i = 0; i < j; i++) {
                    JSONObject jsonResource = jsarray.getJSONObject(i);
                    String path = jsonResource.optString(StringDecoder.decodeString(""), "");
                    int type = jsonResource.getInt(StringDecoder.decodeString(""));
                    JSONObject itemObject = new JSONObject();
                    // Type 1 asks DownloadManager for a download entry keyed by path; an entry
                    // with no cache record is skipped entirely rather than reported as absent.
                    if (type == 1 && !TextUtils.isEmpty(path)) {
                        JSONObject status = new JSONObject();

                        DownloadManager dm = DownloadManager.getInstance();
                        CacheEntry2 cache = dm.getEntry(path);
                        if (cache != null) {
                            status.put(StringDecoder.decodeString(""), 1);
                            // cache.getState() is passed through unchanged; CacheEntry2 defines
                            // what its values mean.
                            status.put(StringDecoder.decodeString(""), cache.getState());
                            String localPath = cache.getLocalPath();
                            // The same local path, or an empty string when there is none, goes
                            // under two different keys.
                            if (TextUtils.isEmpty(localPath)) {
                                status.put(StringDecoder.decodeString(""), "");
                                status.put(StringDecoder.decodeString(""), "");
                            } else {
                                status.put(StringDecoder.decodeString(""), localPath);
                                status.put(StringDecoder.decodeString(""), localPath);
                            }
                            // Progress is compared with exactly 100: 99 gives 0 and 100 gives 1,
                            // so the finished flag is set only at full completion.
                            if (cache.getProgress() == 100) {
                                status.put(StringDecoder.decodeString(""), 1);
                            } else {
                                status.put(StringDecoder.decodeString(""), 0);
                            }
                            // Each result item is a one-key object mapping the requested path to
                            // its status, so the reply array keeps the request order of the
                            // recognised entries.
                            itemObject.put(path, status);
                            statusArray.put(itemObject);
                        }
                    } else if (type == 2 && !TextUtils.isEmpty(path)) {
                        JSONObject status = new JSONObject();
                        status.put(StringDecoder.decodeString(""), 2);
                        // getResourcePath is called twice, once for the null test and once for the
                        // value.
                        status.put(StringDecoder.decodeString(""), ResourceCache.getInstance().getResourcePath(path) == null ? "" : ResourceCache.getInstance().getResourcePath(path));
                        itemObject.put(path, status);
                        statusArray.put(itemObject);
                    } else if (type == 3 && !TextUtils.isEmpty(path)) {
                        String extend = "";
                        try {
                            File file = new File(path);
                            if (file.exists()) {
                                if (file.isFile()) {
                                    if (file.canRead()) {
                                        extend = StringDecoder.decodeString("").concat(String.valueOf(path));
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // A SecurityException or similar from the File checks is printed only
                            // when ExpressConstants.enableFeature is set; the value falls back to
                            // an empty string, so the item is still reported.
                            if (ExpressConstants.enableFeature) {
                                th.printStackTrace();
                            }
                            extend = "";
                        }

                        JSONObject status = new JSONObject();
                        status.put(StringDecoder.decodeString(""), 3);
                        status.put(StringDecoder.decodeString(""), extend);
                        itemObject.put(path, status);
                        statusArray.put(itemObject);
                    } else if (type == 4 && !TextUtils.isEmpty(path)) {
                        JSONObject status = new JSONObject();
                        status.put(StringDecoder.decodeString(""), 4);
                        status.put(StringDecoder.decodeString(""), CacheFileUtils.getCachePath(path) == null ? "" : CacheFileUtils.getCachePath(path));
                        itemObject.put(path, status);
                        statusArray.put(itemObject);
                    }
                }
                // The array is attached and the whole object is sent as Base64, NO_WRAP so with no
                // line breaks, of its JSON text; every reply in this class uses this encoding.
                statusResult.put(StringDecoder.decodeString(""), statusArray);
                JsBridgeSender.getInstance().sendCallback(target, Base64.encodeToString(statusResult.toString().getBytes(), Base64.NO_WRAP));
            } else {
                // Reached for an empty array: the status key becomes 1 and a decoded message is
                // sent, with no result array.
                try {
                    statusResult.put(StringDecoder.decodeString(""), 1);
                    statusResult.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                    JsBridgeSender.getInstance().sendCallback(target, Base64.encodeToString(statusResult.toString().getBytes(), Base64.NO_WRAP));

                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        } catch (Throwable th) {
            // Any failure, such as a non-object array element or a missing type, sends status 1
            // with the exception's localized message. A null message drops that key, because
            // JSONObject.put removes a mapping when given null.
            try {
                statusResult.put(StringDecoder.decodeString(""), 1);
                statusResult.put(StringDecoder.decodeString(""), th.getLocalizedMessage());
                JsBridgeSender.getInstance().sendCallback(target, Base64.encodeToString(statusResult.toString().getBytes(), Base64.NO_WRAP));
            } catch (JSONException e1) {
                e1.getMessage();
            }

        }
    }

    /**
     * The group key joins unitId, a decoded separator and rid, so an empty rid still forms its own
     * key. A missing group is created and stored, so this never returns null and later calls get
     * the same map. Any lookup, even for a unit with no views, leaves an empty group in viewsByKey
     * until closeContainer removes it. Being synchronized on the singleton keeps the
     * check-and-create step from making two groups for one key.
     */
    public final synchronized LinkedHashMap<String, View> getViewMap(String unitId, String rid) {
        if (viewsByKey.containsKey(unitId + StringDecoder.decodeString("") + rid)) {
            return viewsByKey.get(unitId + StringDecoder.decodeString("") + rid);
        }
        LinkedHashMap<String, View> value = new LinkedHashMap<>();
        viewsByKey.put(unitId + StringDecoder.decodeString("") + rid, value);
        return value;
    }

    /**
     * Returns the live map, not a copy; addWebView and addLayoutView write new rids into it
     * through this method.
     */
    public static LinkedHashMap getRids() {

        return ridByInstance;
    }

    /**
     * Replaces any rid stored earlier for the same instance id.
     */
    public static void putRid(String instance, String rid) {
        ridByInstance.put(instance, rid);
    }

    /**
     * An empty unitId is rejected first. A missing view object makes optInt throw
     * NullPointerException, which the catch reports as an error.
     */
    public final void addWebView(final Object target, JSONObject params) {
        try {
            final String unitId = params.optString(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            JSONObject viewObject = params.optJSONObject(StringDecoder.decodeString(""));
            // delay is in milliseconds and defaults to 0. Even 0 defers creation to a later pass
            // of the main looper, so the result reply always arrives after this method has
            // returned.
            int delay = viewObject.optInt(StringDecoder.decodeString(""), 0);
            final String fileURL = viewObject.optString(StringDecoder.decodeString(""));
            final String filePath = viewObject.optString(StringDecoder.decodeString(""));
            final String html = viewObject.optString(StringDecoder.decodeString(""));
            final Rect rect;
            final int width;
            final int height;
            JSONObject frameObject = viewObject.optJSONObject(StringDecoder.decodeString(""));
            // Missing edges default to UNSET_VALUE so buildLayoutParams leaves that margin alone,
            // and missing sizes default to 0, which means keep MATCH_PARENT. Without a frame
            // object all four edges are UNSET_VALUE.
            if (frameObject != null) {
                rect = new Rect(
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE),
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE),
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE),
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE));
                width = frameObject.optInt(StringDecoder.decodeString(""));
                height = frameObject.optInt(StringDecoder.decodeString(""));
            } else {
                rect = new Rect(BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE);
                width = 0;
                height = 0;
            }

            // The view is built on the main thread, where Android views must be created and
            // changed. The rid is read from the calling web view when the runnable runs, not when
            // the request came in; with no web view the group key uses an empty rid.
            Runnable delayRun = new Runnable() {
                @Override
                public final void run() {
                    WindVaneWebView webView = ((WindVaneHolder) target).webView;
                    String webViewRid = "";
                    if (webView != null) webViewRid = webView.getRid();
                    LinkedHashMap<String, View> views = BTJsBridge.this.getViewMap(unitId, webViewRid);
                    // The id is taken and its rid recorded before the view is configured, so
                    // getRid can find the group when later calls use this id.
                    String instance = BTJsBridge.nextInstanceId();
                    BTJsBridge.getRids().put(instance, webViewRid);
                    AnythinkBTWebView btWebView = new AnythinkBTWebView(SdkCore.getInstance().getAppContext());
                    views.put(instance, btWebView);
                    btWebView.setInstanceId(instance);
                    btWebView.setUnitId(unitId);
                    btWebView.setFileURL(fileURL);
                    btWebView.setFilePath(filePath);
                    btWebView.setHtml(html);
                    btWebView.setRect(rect);
                    btWebView.setWebViewRid(webViewRid);
                    btWebView.setCreateWebView(webView);
                    // setLayout is skipped only when both sizes are 0; width 320 with height 0
                    // still calls setLayout(320, 0).
                    if (width > 0 || height > 0) {
                        btWebView.setLayout(width, height);
                    }
                    // preload runs after every field is set, and the instance id goes back to JS
                    // only after preload returns.
                    btWebView.preload();
                    sendResult(target, instance);
                }
            };

            // A new main-looper Handler is made on each call and not kept, so the pending runnable
            // cannot be cancelled from here.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(delayRun, delay);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void addVideoView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            JSONObject videoObject = params.optJSONObject(StringDecoder.decodeString(""));
            // Both a video object and a unit id are required, so the unitId test inside the
            // campaign branch below always passes.
            if (videoObject == null || TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String rid = "";
            // rid starts as the campaign's request id but is replaced below by the calling web
            // view's rid whenever a web view exists, so the campaign value only counts when the
            // target has none.
            Campaign2 campaign = Campaign2.parse(videoObject.optJSONObject(StringDecoder.decodeString("")));
            if (campaign != null && !TextUtils.isEmpty(unitId)) {
                campaign.setUnitId(unitId);
                rid = campaign.getRequestId();
            }
            // These flags default to 0, except orientation, which defaults to 1; they go to the
            // video view unchanged.
            int vtime = videoObject.optInt(StringDecoder.decodeString(""), 0);
            int vMute = videoObject.optInt(StringDecoder.decodeString(""), 0);
            int vClose = videoObject.optInt(StringDecoder.decodeString(""), 0);
            int vOrientation = videoObject.optInt(StringDecoder.decodeString(""), 1);
            int vShowProgress = videoObject.optInt(StringDecoder.decodeString(""), 0);

            // The view is built with the application context, not an Activity, so it can exist
            // before any screen shows it.
            AnythinkBTVideoView videoView = new AnythinkBTVideoView(SdkCore.getInstance().getAppContext());
            videoView.setCampaign(campaign);
            videoView.setUnitId(unitId);
            videoView.setShowMute(vMute);
            videoView.setShowTime(vtime);
            videoView.setShowClose(vClose);
            videoView.setOrientation(vOrientation);
            videoView.setProgressBarState(vShowProgress);
            WindVaneWebView webView = ((WindVaneHolder) target).webView;
            if (webView != null) {
                rid = webView.getRid();
                videoView.setCreateWebView(webView);
            }
            // The view is registered and preLoadData runs even when the campaign failed to parse;
            // JS then gets an error, yet the id stays in the group and in ridByInstance.
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            String instance = nextInstanceId();
            ridByInstance.put(instance, rid);
            videoView.setInstanceId(instance);
            views.put(instance, videoView);
            videoView.preLoadData();
            if (campaign == null) {
                sendError(target, StringDecoder.decodeString(""));
            } else {
                sendResult(target, instance);
            }
            PlaybackStateTracker.BTCleaner.getInstance();
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Returns an empty string for unknown ids; every handler treats empty as the cue to fall back
     * to the calling web view's rid.
     */
    private static String getRid(String instance) {
        if (ridByInstance.containsKey(instance)) {
            return ridByInstance.get(instance);
        }

        return "";
    }


    /**
     * Only addContainer fills this map, so null means the id came from another creator, the stored
     * config was null, or removeInstance has run.
     */
    public static CampaignConfig getRewardSetting(String instance) {
        if (rewardByInstance.containsKey(instance)) {
            return rewardByInstance.get(instance);
        }
        return null;
    }

    /**
     * Keeps a strong reference to the Activity until removeActivity is called with the same id; a
     * second put for the id replaces the first.
     */
    public static void putActivity(String instance, Activity activity) {
        activityByKey.put(instance, activity);
    }

    public static void removeActivity(String instance) {
        activityByKey.remove(instance);
    }

    /**
     * Null when no activity was stored for the id.
     */
    private static Activity getActivity(String instance) {
        if (activityByKey.containsKey(instance)) {
            return activityByKey.get(instance);
        }
        return null;
    }

    /**
     * Only ids made by addContainer have a unit id here; any other id gives an empty string.
     */
    public static String getUnitId(String instance) {
        if (unitIdByInstance.containsKey(instance)) {
            return unitIdByInstance.get(instance);
        }
        return "";
    }

    /**
     * 清除instanceId对应的unitId、奖励配置、campaign和rid
     */
    public static void removeInstance(String instance) {
        // Clears four of the per-instance maps. The group entry, viewTypeByInstance and
        // activityByKey are left to removeView, removeViewType and removeActivity.
        if (unitIdByInstance.containsKey(instance)) {
            unitIdByInstance.remove(instance);
        }
        if (rewardByInstance.containsKey(instance)) {
            rewardByInstance.remove(instance);
        }
        if (campaignByInstance.containsKey(instance)) {
            campaignByInstance.remove(instance);
        }
        if (ridByInstance.containsKey(instance)) {
            ridByInstance.remove(instance);
        }
    }

    /**
     * 生成唯一的视图id号
     */
    public static String nextInstanceId() {
        // Pre-increments the counter that starts at 10000, so the first id is 10001 and the next
        // 10002. Ids are unique within one process run and are not reused after removal.
        return String.valueOf(++mInstance);
    }

    /**
     * Builds an ATTempContainer without attaching it; the placement handlers later route any
     * ATTempContainer into an AnythinkBTContainer of the same group.
     */
    public final void addContainer(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            JSONObject videoObject = params.optJSONObject(StringDecoder.decodeString(""));
            if (videoObject == null || TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // A missing mute value reads as 0.
            int mutedState = videoObject.optInt(StringDecoder.decodeString(""));
            String rid = "";
            // Here the campaign's request id wins: the web view's rid is used only when that id is
            // empty, which is the reverse of addVideoView.
            Campaign2 campaign2 = Campaign2.parse(videoObject.optJSONObject(StringDecoder.decodeString("")));
            if (campaign2 != null && !TextUtils.isEmpty(unitId)) {
                campaign2.setUnitId(unitId);
                rid = campaign2.getRequestId();
            }
            // The reward config is optional; a null config is still stored in rewardByInstance
            // below.
            CampaignConfig config = CampaignConfig.fromJson(videoObject.optJSONObject(StringDecoder.decodeString("")));
            if (config != null) {
                config.setUnitId(unitId);
            }

            // Always true on this path; it is passed to setBigOffer unchanged.
            boolean isBigOffer = true;
            String userId = videoObject.optString(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            String instance = nextInstanceId();
            ridByInstance.put(instance, rid);
            ATTempContainer container = new ATTempContainer(SdkCore.getInstance().getAppContext());
            container.setInstanceId(instance);
            container.setUnitId(unitId);
            container.setCampaign(campaign2);
            container.setRewardUnitSetting(config);
            container.setBigOffer(isBigOffer);
            // An empty user id leaves the container's own default in place.
            if (!TextUtils.isEmpty(userId)) {
                container.setUserId(userId);
            }
            // The reward object gives an id, a name and an amount that defaults to 0. The
            // ConfigItem is handed over only when its name is non-empty, and the id only when
            // non-empty, so a reward with an id but no name sets just the id.
            JSONObject reward = videoObject.optJSONObject(StringDecoder.decodeString(""));
            if (reward != null) {
                String mRewardId = reward.optString(StringDecoder.decodeString(""));
                String mRewardName = reward.optString(StringDecoder.decodeString(""));
                int mRewardAmount = reward.optInt(StringDecoder.decodeString(""));
                ConfigItem configItem = new ConfigItem(mRewardName, mRewardAmount);
                if (!TextUtils.isEmpty(mRewardId)) {
                    container.setRewardId(mRewardId);
                }
                if (!TextUtils.isEmpty(configItem.getName())) {
                    container.setReward(configItem);
                }

            }
            String extra = videoObject.optString(StringDecoder.decodeString(""));
            if (!TextUtils.isEmpty(extra)) {
                container.setDeveloperExtraData(extra);
            }
            container.setMute(mutedState);
            views.put(instance, container);
            // Only this creator fills unitIdByInstance, campaignByInstance and rewardByInstance;
            // setRewardInfo, getUnitId, getCampaign and getRewardSetting depend on these entries.
            unitIdByInstance.put(instance, unitId);
            campaignByInstance.put(instance, campaign2);
            rewardByInstance.put(instance, config);
            sendResult(target, instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Uses the same parsing and delayed main-thread creation as addWebView, but builds an
     * AnythinkBTLayout tied to the calling web view, with no preload step.
     */
    public final void addLayoutView(final Object target, JSONObject params) {
        try {
            final String unitId = params.optString(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            JSONObject viewObject = params.optJSONObject(StringDecoder.decodeString(""));
            // A missing view object makes optInt throw NullPointerException, reported by the catch
            // below.
            int delay = viewObject.optInt(StringDecoder.decodeString(""), 0);
            final Rect rect;
            final int width;
            final int height;
            JSONObject frameObject = viewObject.optJSONObject(StringDecoder.decodeString(""));
            if (frameObject != null) {
                rect = new Rect(
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE),
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE),
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE),
                        frameObject.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE));
                width = frameObject.optInt(StringDecoder.decodeString(""));
                height = frameObject.optInt(StringDecoder.decodeString(""));
            } else {
                rect = new Rect(BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE);
                width = 0;
                height = 0;
            }

            // As in addWebView, rid and instance id are fixed only when this runs on the main
            // thread, and the reply is sent from there.
            Runnable delayRun = new Runnable() {
                @Override
                public final void run() {

                    WindVaneWebView webView = ((WindVaneHolder) target).webView;
                    String webViewRid = "";
                    if (webView != null) webViewRid = webView.getRid();
                    LinkedHashMap<String, View> views = BTJsBridge.this.getViewMap(unitId, webViewRid);
                    String instance = BTJsBridge.nextInstanceId();
                    BTJsBridge.getRids().put(instance, webViewRid);
                    AnythinkBTLayout btLayout = new AnythinkBTLayout(SdkCore.getInstance().getAppContext());
                    views.put(instance, btLayout);
                    btLayout.setInstanceId(instance);
                    btLayout.setUnitId(unitId);
                    btLayout.setWebView(webView);
                    btLayout.setRect(rect);
                    // Both sizes 0 keeps the layout's defaults; any positive size triggers
                    // setLayout with both values.
                    if (width > 0 || height > 0) {
                        btLayout.setLayout(width, height);
                    }
                    sendResult(target, instance);

                }
            };

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(delayRun, delay);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Moves the view registered as instance into the view registered under the args parent key,
     * both taken from the same unitId+rid group.
     */
    public final void addViewToGroup(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            // The rid recorded for the instance picks the group; only when none is recorded does
            // the calling web view's rid stand in.
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            // An empty unitId or a missing args object fails before any lookup.
            if (args == null || TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            // Both ids must be in the same group, so a view from another rid cannot become a child
            // here.
            if (!views.containsKey(fatherInstance) || !views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // The parent entry is cast to ViewGroup; a plain View there throws ClassCastException,
            // which the catch reports.
            ViewGroup parent = (ViewGroup) views.get(fatherInstance);
            View childView = views.get(instance);
            ViewUtils.removeFromParent(childView);
            if (parent == null || childView == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            // An ATTempContainer ignores the requested parent: it goes into the first
            // AnythinkBTContainer in the group, in insertion order, through appendSubView with the
            // raw frame. If the group holds no AnythinkBTContainer nothing is attached, and
            // success is still reported below.
            if (childView instanceof ATTempContainer) {

                for (View view : views.values()) {
                    if (view instanceof AnythinkBTContainer) {
                        ViewUtils.removeFromParent(childView);
                        ((AnythinkBTContainer) view).appendSubView((AnythinkBTContainer) view, (ATTempContainer) childView, frameObject);
                        break;
                    }
                }

            } else {


                Rect rect = null;
                int childWidth = 0;
                int childHeight = 0;

                // With no frame in args, a BTBaseView child reuses the rect and size it already
                // stores; any other child keeps a null rect and sizes 0, which buildLayoutParams
                // treats as all unset.
                if (frameObject == null) {
                    if (childView instanceof BTBaseView) {
                        rect = ((BTBaseView) childView).getRect();
                        childWidth = ((BTBaseView) childView).getViewWidth();
                        childHeight = ((BTBaseView) childView).getViewHeight();
                    }
                } else {
                    int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    rect = new Rect(left, top, right, bottom);
                    childWidth = frameObject.optInt(StringDecoder.decodeString(""));
                    childHeight = frameObject.optInt(StringDecoder.decodeString(""));
                }

                LayoutParams childLP = null;

                // The starting params type follows the parent so buildLayoutParams picks the
                // matching branch. For any other ViewGroup type the plain MATCH_PARENT params pass
                // through unchanged and the frame has no effect.
                if (parent instanceof FrameLayout) {

                    childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                } else if (parent instanceof RelativeLayout) {

                    childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else if (parent instanceof LinearLayout) {

                    childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else {

                    childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }


                childLP = buildLayoutParams(childLP, rect, childWidth, childHeight);
                ViewUtils.removeFromParent(childView);
                parent.addView(childView, childLP);

            }
            // Two replies go out: the callback for this request, then a named event through
            // fireEvent, so page code listening for that event also learns of the change.
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Same lookup, checks and container routing as addViewToGroup, with the child and parent ids
     * checked in the other order.
     */
    public final void addViewToGroupWithRect(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null || TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance) || !views.containsKey(fatherInstance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) views.get(fatherInstance);
            View childView = views.get(instance);

            if (parent == null || childView == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            if (childView instanceof ATTempContainer) {
                for (View view : views.values()) {
                    if (view instanceof AnythinkBTContainer) {

                        ViewUtils.removeFromParent(childView);

                        ((AnythinkBTContainer) view).appendSubView((AnythinkBTContainer) view, (ATTempContainer) childView, frameObject);
                        break;
                    }
                }
            } else {
                Rect rect = null;
                int childWidth = 0;
                int childHeight = 0;

                if (frameObject == null) {
                    if (childView instanceof BTBaseView) {
                        rect = ((BTBaseView) childView).getRect();
                        childWidth = ((BTBaseView) childView).getViewWidth();
                        childHeight = ((BTBaseView) childView).getViewHeight();
                    }
                } else {
                    int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    rect = new Rect(left, top, right, bottom);
                    childWidth = frameObject.optInt(StringDecoder.decodeString(""));
                    childHeight = frameObject.optInt(StringDecoder.decodeString(""));
                }
                LayoutParams childLP = null;
                if (parent instanceof FrameLayout) {

                    childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                } else if (parent instanceof RelativeLayout) {

                    childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else if (parent instanceof LinearLayout) {

                    childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else {

                    childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }

                childLP = buildLayoutParams(childLP, rect, childWidth, childHeight);
                // The child is not detached first in this branch, so a child that already has a
                // parent makes ViewGroup.addView throw IllegalStateException, and the catch sends
                // that as an error.
                parent.addView(childView, childLP);

            }
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }


    /**
     * Requires args but, unlike addViewToGroup, not a non-empty unitId; an empty unitId just
     * selects a group keyed with an empty unit.
     */
    public final void appendViewToContainer(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }

            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);

            if (!views.containsKey(fatherInstance) || !views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }

            // Roles are the reverse of addViewToGroup: the view registered as instance becomes the
            // parent ViewGroup, and the view under the args key is the one moved into it.
            ViewGroup parent = (ViewGroup) views.get(instance);

            View childView = views.get(fatherInstance);

            ViewUtils.removeFromParent(childView);

            if (parent == null || childView == null) {

                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));


            // Before an ATTempContainer is routed into the first AnythinkBTContainer, the notch
            // insets last stored by setNotchPadding2 are applied to it; they are all 0 if that was
            // never called.
            if (childView instanceof ATTempContainer) {
                StringDecoder.decodeString("");
                String.format(StringDecoder.decodeString(""), notchLeft, notchTop, notchRight, notchBottom, notchHeight);
                ((ATTempContainer) childView).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchHeight);
                for (View view : views.values()) {

                    if (view instanceof AnythinkBTContainer) {
                        ViewUtils.removeFromParent(childView);

                        ((AnythinkBTContainer) view).appendSubView((AnythinkBTContainer) view, (ATTempContainer) childView, frameObject);
                        break;
                    }
                }
            } else {
                Rect rect = null;
                int width = 0;
                int height = 0;

                if (frameObject == null) {
                    if (childView instanceof BTBaseView) {
                        rect = ((BTBaseView) childView).getRect();
                        width = ((BTBaseView) childView).getViewWidth();
                        height = ((BTBaseView) childView).getViewHeight();
                    }
                } else {
                    int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    rect = new Rect(left, top, right, bottom);
                    width = frameObject.optInt(StringDecoder.decodeString(""));
                    height = frameObject.optInt(StringDecoder.decodeString(""));
                }
                LayoutParams childLP = null;
                if (parent instanceof FrameLayout) {

                    childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                } else if (parent instanceof RelativeLayout) {

                    childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else if (parent instanceof LinearLayout) {

                    childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else {

                    childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }

                // The child is detached again just before addView, so a child already in another
                // parent is moved rather than rejected.
                childLP = buildLayoutParams(childLP, rect, width, height);
                ViewUtils.removeFromParent(childView);
                parent.addView(childView, childLP);
            }
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Same parent and child roles and notch handling as appendViewToContainer.
     */
    public final void attachViewToGroup(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(fatherInstance) || !views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) views.get(instance);
            View childView = views.get(fatherInstance);

            if (parent == null || childView == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));

            if (childView instanceof ATTempContainer) {
                StringDecoder.decodeString("");
                String.format(StringDecoder.decodeString(""), notchLeft, notchTop, notchRight, notchBottom, notchHeight);
                ((ATTempContainer) childView).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchHeight);
                for (View view : views.values()) {
                    if (view instanceof AnythinkBTContainer) {
                        ViewUtils.removeFromParent(childView);
                        ((AnythinkBTContainer) view).appendSubView((AnythinkBTContainer) view, (ATTempContainer) childView, frameObject);
                        break;
                    }
                }
            } else {
                Rect rect = null;
                int width = 0;
                int height = 0;

                if (frameObject == null) {
                    if (childView instanceof BTBaseView) {
                        rect = ((BTBaseView) childView).getRect();
                        width = ((BTBaseView) childView).getViewWidth();
                        height = ((BTBaseView) childView).getViewHeight();
                    }
                } else {
                    int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                    rect = new Rect(left, top, right, bottom);
                    width = frameObject.optInt(StringDecoder.decodeString(""));
                    height = frameObject.optInt(StringDecoder.decodeString(""));
                }
                LayoutParams childLP = null;
                if (parent instanceof FrameLayout) {

                    childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                } else if (parent instanceof RelativeLayout) {

                    childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else if (parent instanceof LinearLayout) {

                    childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else {

                    childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }

                // The child is not detached before addView, so a child that still has a parent
                // makes addView throw and the catch sends the error.
                parent.addView(childView, buildLayoutParams(childLP, rect, width, height));
            }
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Requires both unitId and args before anything is looked up.
     */
    public final void removeView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null || TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views == null || !views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            // The view leaves its group first, so it is gone from later lookups even if a later
            // step throws.
            views.remove(instance);
            // Children are only inspected when the view was attached; the children of a detached
            // view are neither destroyed nor unregistered here.
            if (view != null && view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }

                // Only direct children are scanned. Each web, video or temp-container child is
                // unregistered by its own instance id and destroyed, though it stays inside the
                // removed view.
                if (view instanceof ViewGroup) {
                    ViewGroup contianer = (ViewGroup) view;
                    if (contianer.getChildCount() > 0) {
                        int j = contianer.getChildCount();
                        for (int i = 0; i < j; i++) {
                            View childView = contianer.getChildAt(i);
                            if (childView instanceof AnythinkBTWebView) {
                                views.remove(((AnythinkBTWebView) childView).getInstanceId());
                                ((AnythinkBTWebView) childView).onDestory();
                            } else if (childView instanceof AnythinkBTVideoView) {
                                views.remove(((AnythinkBTVideoView) childView).getInstanceId());
                                ((AnythinkBTVideoView) childView).onDestory();
                            } else if (childView instanceof ATTempContainer) {
                                views.remove(((ATTempContainer) childView).getInstanceId());
                                ((ATTempContainer) childView).onDestroy();
                            }
                        }
                    }
                }
            }

            // The removed view itself is destroyed last, by type; a removed AnythinkBTLayout or
            // AnythinkBTContainer gets no destroy call here.
            if (view instanceof ATTempContainer) {
                ((ATTempContainer) view).onDestroy();
            }
            if (view instanceof AnythinkBTWebView) {
                ((AnythinkBTWebView) view).onDestory();
            }
            if (view instanceof AnythinkBTVideoView) {
                ((AnythinkBTVideoView) view).onDestory();
            }

            // ridByInstance and the other per-instance maps still hold this id; removeInstance
            // clears those.
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
        }
    }

    /**
     * Takes the rid only from the calling web view, never from ridByInstance, so the container
     * must live in that web view's group.
     */
    public final void setRewardInfo(Object target, JSONObject params) {
        try {

            String rid = "";
            WindVaneWebView webView = ((WindVaneHolder) target).webView;
            if (webView != null) {
                rid = webView.getRid();
            }

            String unitId = params.optString(StringDecoder.decodeString(""));

            String instance = params.optString(StringDecoder.decodeString(""));
            // args is required; when it is absent, optString on null throws NullPointerException
            // and the catch reports it.
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            String userId = args.optString(StringDecoder.decodeString(""));
            boolean isCompelete = args.optBoolean(StringDecoder.decodeString(""));
            String rewardId = "";
            ConfigItem configItem = null;
            JSONObject reward = args.optJSONObject(StringDecoder.decodeString(""));
            String extra = args.optString(StringDecoder.decodeString(""));
            // With no reward object, configItem stays null and rewardId empty, and both are still
            // passed to the container below, replacing whatever addContainer set.
            if (reward != null) {
                configItem = new ConfigItem(reward.optString(StringDecoder.decodeString("")), reward.optInt(StringDecoder.decodeString("")));
                rewardId = reward.optString(StringDecoder.decodeString(""));
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.size() <= 0) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // Only ids created by addContainer pass this test.
            if (!unitIdByInstance.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view instanceof ATTempContainer) {
                ATTempContainer container = (ATTempContainer) view;

                container.setReward(configItem);
                container.setUserId(userId);
                container.setRewardId(rewardId);
                // The boolean read from args goes to setCampaignExpired.
                container.setCampaignExpired(isCompelete);


                if (!TextUtils.isEmpty(extra)) {
                    container.setDeveloperExtraData(extra);
                }

                sendResult(target, instance);
            } else {
                sendError(target, StringDecoder.decodeString(""));

            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void updateLayout(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            // A frame object inside args is required; this handler has no fallback to stored
            // sizes.
            if (frameObject == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);

            // The frame is parsed before the lookup; edges default to UNSET_VALUE and sizes to 0.
            int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
            int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
            int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
            int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
            final Rect rect = new Rect(left, top, right, bottom);
            final int width = frameObject.optInt(StringDecoder.decodeString(""));
            final int height = frameObject.optInt(StringDecoder.decodeString(""));

            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // An attached view gets fresh params of the same class as its current ones. For
            // example, a FrameLayout child given only top 20 gets MATCH_PARENT width and height
            // and just a top margin of 20 dp in pixels, so margins from earlier calls are dropped.
            if (view.getParent() != null) {

                LayoutParams layoutParams = null;
                LayoutParams oldLP = view.getLayoutParams();
                layoutParams = buildLayoutParams(oldLP, rect, width, height);
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            } else {

                // A detached web or video view only stores rect and size for when it is placed
                // later; other detached types are left unchanged, yet success is still sent.
                if (view instanceof AnythinkBTWebView) {
                    ((AnythinkBTWebView) view).setRect(rect);
                    ((AnythinkBTWebView) view).setLayout(width, height);
                }
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).setRect(rect);
                    ((AnythinkBTVideoView) view).setLayout(width, height);
                }
            }
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);

        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Takes the view out of its parent but keeps it in its group, so it can be attached again by
     * id; a view with no parent is an error.
     */
    public final void detachView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View child = views.get(instance);
            if (child == null || child.getParent() == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent != null) {
                parent.removeView(child);
            } else {
                sendError(target, StringDecoder.decodeString(""));
                return;

            }
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * ViewGroup.bringChildToFront moves the child to the end of its parent's child list, so it
     * draws above its siblings; a detached view is an error.
     */
    public final void bringViewToFront(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View child = views.get(instance);
            if (child == null || child.getParent() == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent != null) {
                parent.bringChildToFront(child);
            } else {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * GONE both hides the view and frees its layout space; showView undoes it with VISIBLE.
     */
    public final void hideView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            view.setVisibility(View.GONE);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Makes the view visible again after hideView; it stays where it was in its parent.
     */
    public final void showView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            view.setVisibility(View.VISIBLE);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void setViewBackgroundColor(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // The string is parsed by Color.parseColor, which accepts forms such as #RRGGBB and
            // #AARRGGBB and a set of colour names.
            String color = args.optString(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(color)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // sendResult runs before parsing, so an unparsable colour sends a success callback and
            // then, from the catch, an error; the named event is sent only when parsing succeeds.
            sendResult(target, instance);
            view.setBackgroundColor(Color.parseColor(color));
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void setViewAlpha(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // Alpha defaults to 1.0, fully opaque, and 0.5 draws the view half transparent. The
            // double is narrowed to float and is not clamped here.
            double alpha = args.optDouble(StringDecoder.decodeString(""), 1.0);
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            view.setAlpha((float) alpha);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void setViewScale(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            // Both factors default to 1.0. Scaling happens around the view's pivot, by default its
            // centre, and does not change its layout size; scaleX 2.0 with scaleY 1.0 doubles the
            // drawn width only.
            double scaleY = args.optDouble(StringDecoder.decodeString(""), 1.0);
            double scaleX = args.optDouble(StringDecoder.decodeString(""), 1.0);
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            view.setScaleX((float) scaleX);
            view.setScaleY((float) scaleY);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Replaces any type stored earlier for the id.
     */
    public static void setViewType(String instance, int type) {
        viewTypeByInstance.put(instance, type);
    }


    /**
     * Per-instance type values; entries stay until removeViewType, since neither removeInstance
     * nor removeView clears them.
     */
    private static LinkedHashMap<String, Integer> viewTypeByInstance = new LinkedHashMap<>();

    public static int getViewType(String instance) {


        if (viewTypeByInstance.containsKey(instance)) {
            return viewTypeByInstance.get(instance);
        }
        // 2 is returned for any id with no stored type.
        return 2;
    }

    public static void removeViewType(String instance) {

        if (viewTypeByInstance.containsKey(instance)) {
            viewTypeByInstance.remove(instance);
        }
    }

    /**
     * Places the instance view after a sibling target: the target must already be attached, and
     * the view joins the target's own parent, not the target.
     */
    public final void placeViewAfterTarget(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance) || !views.containsKey(fatherInstance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            View father = views.get(fatherInstance);
            if (father == null || father.getParent() == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) father.getParent();
            // The index is read while the view is still in place, before it is detached below.
            int index = parent.indexOfChild(father);

            Rect rect = null;
            int width = 0;
            int height = 0;

            if (frameObject == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    width = ((BTBaseView) view).getViewWidth();
                    height = ((BTBaseView) view).getViewHeight();
                }
            } else {
                int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                rect = new Rect(left, top, right, bottom);
                width = frameObject.optInt(StringDecoder.decodeString(""));
                height = frameObject.optInt(StringDecoder.decodeString(""));
            }

            LayoutParams childLP = null;
            if (parent instanceof FrameLayout) {
                childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof RelativeLayout) {
                childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof LinearLayout) {
                childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            childLP = buildLayoutParams(childLP, rect, width, height);
            ViewUtils.removeFromParent(view);
            // A target at index 2 puts the view at index 3, directly after it, when the view was
            // not already in that parent.
            parent.addView(view, index + 1, childLP);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Same lookup and frame handling as placeViewAfterTarget, but inserts in front of the target's
     * position.
     */
    public final void placeViewBefore(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance) || !views.containsKey(fatherInstance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            View father = views.get(fatherInstance);
            if (father == null || father.getParent() == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) father.getParent();
            int index = parent.indexOfChild(father);
            Rect rect = null;
            int width = 0;
            int height = 0;

            if (frameObject == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    width = ((BTBaseView) view).getViewWidth();
                    height = ((BTBaseView) view).getViewHeight();
                }
            } else {
                int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                rect = new Rect(left, top, right, bottom);
                width = frameObject.optInt(StringDecoder.decodeString(""));
                height = frameObject.optInt(StringDecoder.decodeString(""));
            }

            LayoutParams childLP = null;
            if (parent instanceof FrameLayout) {
                childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof RelativeLayout) {
                childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof LinearLayout) {
                childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            childLP = buildLayoutParams(childLP, rect, width, height);
            ViewUtils.removeFromParent(view);
            // For a target at index 3 the view is added at index 2; for a target at index 0 the
            // computed -1 is raised to 0, making the view the first child.
            int idx = index - 1;
            if (idx < 0) {
                idx = 0;
            }
            parent.addView(view, idx, childLP);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Like placeViewAfterTarget, but the view is not detached first, so it must have no parent;
     * otherwise addView throws and the error is reported.
     */
    public final void placeViewAfter(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance) || !views.containsKey(fatherInstance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            View father = views.get(fatherInstance);
            if (father == null || father.getParent() == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) father.getParent();
            int index = parent.indexOfChild(father);
            Rect rect = null;
            int width = 0;
            int height = 0;

            if (frameObject == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    width = ((BTBaseView) view).getViewWidth();
                    height = ((BTBaseView) view).getViewHeight();
                }
            } else {
                int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                rect = new Rect(left, top, right, bottom);
                width = frameObject.optInt(StringDecoder.decodeString(""));
                height = frameObject.optInt(StringDecoder.decodeString(""));
            }
            LayoutParams childLP = null;
            if (parent instanceof FrameLayout) {
                childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof RelativeLayout) {
                childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof LinearLayout) {
                childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            childLP = buildLayoutParams(childLP, rect, width, height);
            parent.addView(view, index + 1, childLP);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Uses the target's own index, so the view goes in front of the target, which moves one place
     * later: a target at 1 leaves the view at 1 and the target at 2. The view is not detached
     * first.
     */
    public final void placeViewAtIndex(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String fatherInstance = args.optString(StringDecoder.decodeString(""));
            JSONObject frameObject = args.optJSONObject(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance) || !views.containsKey(fatherInstance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            View father = views.get(fatherInstance);
            if (father == null || father.getParent() == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            ViewGroup parent = (ViewGroup) father.getParent();
            int index = parent.indexOfChild(father);
            Rect rect = null;
            int width = 0;
            int height = 0;

            if (frameObject == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    width = ((BTBaseView) view).getViewWidth();
                    height = ((BTBaseView) view).getViewHeight();
                }
            } else {
                int left = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int top = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int right = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                int bottom = frameObject.optInt(StringDecoder.decodeString(""), UNSET_VALUE);
                rect = new Rect(left, top, right, bottom);
                width = frameObject.optInt(StringDecoder.decodeString(""));
                height = frameObject.optInt(StringDecoder.decodeString(""));
            }

            LayoutParams childLP = null;
            if (parent instanceof FrameLayout) {
                childLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof RelativeLayout) {
                childLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else if (parent instanceof LinearLayout) {
                childLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                childLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }

            childLP = buildLayoutParams(childLP, rect, width, height);
            parent.addView(view, index, childLP);
            sendResult(target, instance);
            sendTargetedResult(target, StringDecoder.decodeString(""), instance);
        } catch (Throwable th) {

            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }

    }

    public final void muteVideo(Object target, JSONObject params) {
        try {


            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                if (view instanceof AnythinkBTVideoView) {
                    // playMute reports whether muting took effect, and false becomes an error
                    // reply; unlike unmuteVideo, no named event is sent on success.
                    boolean ret = ((AnythinkBTVideoView) view).playMute();
                    if (ret) {
                        sendResult(target, instance);
                    } else {
                        sendError(target, StringDecoder.decodeString(""));
                    }
                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }


    public final void unmuteVideo(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                if (view instanceof AnythinkBTVideoView) {

                    boolean ret = ((AnythinkBTVideoView) view).playUnMute();

                    if (ret) {
                        sendResult(target, instance);
                        sendTargetedResult(target, StringDecoder.decodeString(""), instance);
                    } else {
                        // A false return still goes out through sendResult, with a decoded string
                        // where the instance id would be, so the caller sees a success code either
                        // way.
                        sendResult(target, StringDecoder.decodeString(""));
                    }

                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }

    }

    public final void getMuteState(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));

            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);

                if (view instanceof AnythinkBTVideoView) {

                    // The reply is built here rather than through sendResult because it carries
                    // the mute state beside the instance id inside the same nested object.
                    int state = ((AnythinkBTVideoView) view).getMute();
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decodeString(""), successCode);
                    JSONObject result2 = new JSONObject();
                    result2.put(StringDecoder.decodeString(""), instance);
                    result2.put(StringDecoder.decodeString(""), state);
                    result.put(StringDecoder.decodeString(""), result2);
                    JsBridgeSender.getInstance().sendCallback(target, Base64.encodeToString(result.toString().getBytes(), Base64.NO_WRAP));
                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {


            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }

    }

    public final void loadWebContent(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            JSONObject webObject = args.optJSONObject(StringDecoder.decodeString(""));
            if (webObject == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String fileURL = webObject.optString(StringDecoder.decodeString(""));
            String filePath = webObject.optString(StringDecoder.decodeString(""));
            String html = webObject.optString(StringDecoder.decodeString(""));
            // At least one source is needed among URL, local path and inline HTML; all three are
            // passed on even when some are empty.
            if (TextUtils.isEmpty(fileURL) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(html)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            JSONArray campaignsArray = webObject.optJSONArray(StringDecoder.decodeString(""));
            ArrayList<Campaign2> campaigns = new ArrayList<>();
            // Entries that Campaign2.parse rejects are dropped, and each kept campaign is tagged
            // with the request's unitId; a non-object element throws and is reported by the catch.
            if (campaignsArray != null && campaignsArray.length() > 0) {
                int len = campaignsArray.length();
                for (int i = 0; i < len; i++) {
                    Campaign2 campaign2 = Campaign2.parse(campaignsArray.getJSONObject(i));
                    if (campaign2 != null) {
                        campaign2.setUnitId(unitId);
                        campaigns.add(campaign2);
                    }
                }

            }
            String extra = webObject.optString(StringDecoder.decodeString(""));
            CampaignConfig campaignConfig = CampaignConfig.fromJson(webObject.optJSONObject(StringDecoder.decodeString("")));
            if (campaignConfig != null) campaignConfig.setUnitId(extra);

            final Rect rect;
            final int width;
            final int height;
            // The frame is read from the top-level params, not from args or the web object;
            // without it, edges are UNSET_VALUE and sizes 0.
            JSONObject frame = params.optJSONObject(StringDecoder.decodeString(""));
            if (frame != null) {
                int left = frame.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE);
                int top = frame.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE);
                int right = frame.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE);
                int bottom = frame.optInt(StringDecoder.decodeString(""), BTJsBridge.UNSET_VALUE);
                rect = new Rect(left, top, right, bottom);
                width = frame.optInt(StringDecoder.decodeString(""));
                height = frame.optInt(StringDecoder.decodeString(""));
            } else {
                rect = new Rect(BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE, BTJsBridge.UNSET_VALUE);
                width = 0;
                height = 0;
            }
            int delay = webObject.optInt(StringDecoder.decodeString(""), 0);
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            // Unlike the create path, setLayout is called even when both sizes are 0. The delay is
            // handed to webviewLoad rather than posted here, and success is sent as soon as
            // webviewLoad returns.
            if (view instanceof AnythinkBTWebView) {
                AnythinkBTWebView webView = (AnythinkBTWebView) view;
                webView.setHtml(html);
                webView.setFilePath(filePath);
                webView.setFileURL(fileURL);
                webView.setRect(rect);
                webView.setLayout(width, height);
                webView.setCampaigns(campaigns);
                webView.setRewardUnitSetting(campaignConfig);
                webView.webviewLoad(delay);
                sendResult(target, instance);
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void reloadWebView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view instanceof AnythinkBTWebView) {
                // reload, back and forward each return a boolean from AnythinkBTWebView, and false
                // becomes an error reply.
                boolean ret = ((AnythinkBTWebView) view).webviewReload();
                if (ret) {
                    sendResult(target, instance);
                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void goBackWebView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view instanceof AnythinkBTWebView) {
                // Same checks as reloadWebView; false means the web view did not go back.
                boolean ret = ((AnythinkBTWebView) view).webviewGoBack();
                if (ret) {
                    sendResult(target, instance);
                } else {

                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {

                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {

            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void goForwardWebView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            if (args == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (!views.containsKey(instance)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            View view = views.get(instance);
            if (view instanceof AnythinkBTWebView) {
                // Same checks as reloadWebView; false means the web view did not go forward.
                boolean ret = ((AnythinkBTWebView) view).webviewGoForward();
                if (ret) {
                    sendResult(target, instance);
                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void preloadContainer(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                // Only an ATTempContainer can be preloaded, and success is sent right after
                // preload returns.
                if (view instanceof ATTempContainer) {
                    ((ATTempContainer) view).preload();
                    sendResult(target, instance);
                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Tears down the whole unitId+rid group, not one view; the instance id only helps pick the
     * group and is echoed in the reply.
     */
    public final void closeContainer(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            AnythinkBTContainer container = null;
            if (views.size() > 0) {
                // Web views, video views and temp containers are destroyed as they are met. If
                // several AnythinkBTContainer views exist, the last one in insertion order is the
                // one closed.
                for (View view : views.values()) {
                    if (view instanceof AnythinkBTContainer) {
                        container = (AnythinkBTContainer) view;
                    } else if (view instanceof AnythinkBTWebView) {
                        ((AnythinkBTWebView) view).onDestory();
                    } else if (view instanceof AnythinkBTVideoView) {
                        ((AnythinkBTVideoView) view).getInstanceId();
                        PlaybackStateTracker.BTCleaner.getInstance();
                        ((AnythinkBTVideoView) view).onDestory();
                    } else if (view instanceof ATTempContainer) {
                        ((ATTempContainer) view).onDestroy();
                    }
                }
                // Without a container, the other views are still destroyed but stay in the group,
                // and an error is sent.
                if (container != null) {
                    container.onAdClose();
                    viewsByKey.remove(views);
                    // After onAdClose the group is emptied and its key removed, so the next
                    // getViewMap for this unitId+rid starts with a new empty group. Per-instance
                    // maps such as ridByInstance are not changed.
                    views.clear();
                    viewsByKey.remove(unitId + StringDecoder.decodeString("") + rid);
                    sendResult(target, instance);
                } else {
                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void playVideo(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                // play, pause, resume and stop share this shape: the view must be an
                // AnythinkBTVideoView in the group, and success is sent once the call returns,
                // with no result checked.
                if (view instanceof AnythinkBTVideoView) {

                    ((AnythinkBTVideoView) view).play();
                    sendResult(target, instance);
                } else {

                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {

                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void pauseVideo(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                // Pauses through the same lookup as playVideo; resumeVideo continues from here.
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).pause();
                    sendResult(target, instance);
                } else {

                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void resumeVideo(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).resume();
                    sendResult(target, instance);
                } else {

                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    public final void stopVideo(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            String instance = params.optString(StringDecoder.decodeString(""));
            String rid = getRid(instance);
            if (TextUtils.isEmpty(rid)) {
                WindVaneWebView webView = ((WindVaneHolder) target).webView;
                if (webView != null) {
                    rid = webView.getRid();
                }
            }
            if (params.optJSONObject(StringDecoder.decodeString("")) == null) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(instance)) {
                View view = views.get(instance);
                // Stops through the same lookup as playVideo; the view stays registered in its
                // group.
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).stop();
                    sendResult(target, instance);
                } else {

                    sendError(target, StringDecoder.decodeString(""));
                }
            } else {
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Takes the rid only from the calling web view. args is required, and eArgs defaults to an
     * empty object, so the script always gets a Base64 JSON payload.
     */
    public final void evaluateScript(Object target, JSONObject params) {
        try {
            String rid = "";
            WindVaneWebView webView = ((WindVaneHolder) target).webView;
            if (webView != null) {
                rid = webView.getRid();
            }
            String unitId = params.optString(StringDecoder.decodeString(""));
            final String instance = params.optString(StringDecoder.decodeString(""));
            JSONObject args = params.optJSONObject(StringDecoder.decodeString(""));
            String name = args.optString(StringDecoder.decodeString(""));
            JSONObject eArgs = args.optJSONObject(StringDecoder.decodeString(""));
            if (eArgs == null) eArgs = new JSONObject();

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.size() > 0) {
                View mView = views.get(instance);
                // Only direct children of the instance view are searched, and only the first
                // WindVaneWebView among them gets the call; a nested or missing web view leads to
                // the error below.
                if (mView instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) mView;
                    int size = parent.getChildCount();
                    for (int i = 0; i < size; i++) {
                        View fv = parent.getChildAt(i);
                        if (fv instanceof WindVaneWebView) {
                            JsBridgeSender.getInstance();
                            ScriptBridge.loadUrlWithPayload((WindVaneWebView) fv, name, Base64.encodeToString(eArgs.toString().getBytes(), Base64.NO_WRAP));
                            sendResult(target, instance);
                            return;
                        }
                    }
                }
            }
            sendError(target, StringDecoder.decodeString(""));
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Sends the event to every AnythinkBTWebView and AnythinkBTLayout in the caller's group, in
     * insertion order; eventArgs is null when absent, and the reply carries an empty instance.
     */
    public final void broadcastToViews(Object target, JSONObject params) {
        try {
            WindVaneWebView webView = ((WindVaneHolder) target).webView;
            String rid = webView != null ? webView.getRid() : "";
            String unitId = params.optString(StringDecoder.decodeString(""));
            String eventName = params.optString(StringDecoder.decodeString(""));
            JSONObject eventArgs = params.optJSONObject(StringDecoder.decodeString(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views != null && views.size() > 0) {
                Collection<View> sets = views.values();

                for (View v : sets) {
                    if (v instanceof AnythinkBTWebView) {
                        ((AnythinkBTWebView) v).broadcast(eventName, eventArgs);
                    }
                    if (v instanceof AnythinkBTLayout) {
                        ((AnythinkBTLayout) v).broadcast(eventName, eventArgs);
                    }
                }

                sendResult(target, "");
            } else {
                // An empty group, which getViewMap creates for unknown keys, is reported as an
                // error.
                sendError(target, StringDecoder.decodeString(""));
            }
        } catch (Throwable th) {
            sendError(target, th.getMessage());
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Mirrors addVideoView: the campaign's request id is replaced by the web view's rid whenever
     * there is one, the view is registered and preloaded even without a campaign, and a missing
     * campaign only turns the reply into an error.
     */
    public final void createNativeEC(Object target, JSONObject params) {
        StringDecoder.decodeString("");
        Objects.toString(params);
        try {
            String unitId = params.optString(StringDecoder.decodeString(""));
            JSONObject videoObject = params.optJSONObject(StringDecoder.decodeString(""));
            if (videoObject == null || TextUtils.isEmpty(unitId)) {
                sendError(target, StringDecoder.decodeString(""));
                return;
            }
            String rid = "";
            Campaign2 campaign = Campaign2.parse(videoObject.optJSONObject(StringDecoder.decodeString("")));
            if (campaign != null && !TextUtils.isEmpty(unitId)) {
                campaign.setUnitId(unitId);
                rid = campaign.getRequestId();
            }


            CampaignConfig campaignConfig = CampaignConfig.fromJson(videoObject.optJSONObject(StringDecoder.decodeString("")));
            if (campaignConfig != null) campaignConfig.setUnitId(unitId);

            AnythinkBTNativeEC mNativeEc = new AnythinkBTNativeEC(SdkCore.getInstance().getAppContext());
            mNativeEc.setCampaign(campaign);

            // A JsSignalHandler is built for the campaign with a null first argument and given to
            // the view with the unit id.
            JsSignalHandler mJSCommon = new JsSignalHandler(null, campaign);
            mJSCommon.setUnitId(unitId);
            mNativeEc.setJSCommon(mJSCommon);

            mNativeEc.setUnitId(unitId);
            mNativeEc.setRewardUnitSetting(campaignConfig);
            WindVaneWebView webView = ((WindVaneHolder) target).webView;
            if (webView != null) {
                rid = webView.getRid();
                mNativeEc.setCreateWebView(webView);
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            String instance = nextInstanceId();
            ridByInstance.put(instance, rid);
            mNativeEc.setInstanceId(instance);
            views.put(instance, mNativeEc);
            mNativeEc.preLoadData();


            if (campaign == null) {

                sendError(target, StringDecoder.decodeString(""));
            } else {

                sendResult(target, instance);
            }

        } catch (Throwable th) {


            sendError(target, th.getMessage());

            StringDecoder.decodeString("");

            th.getMessage();

        }
    }

    /**
     * WebView崩溃时给容器添加原生关闭按钮
     */
    private void addCloseButtonOnCrash(String unitId, String rid) {
        // Asks every AnythinkBTContainer in the group to add its native close button; any error is
        // swallowed.
        try {
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views != null && !views.isEmpty()) {
                for (View view : views.values()) {
                    if (view instanceof AnythinkBTContainer) {
                        ((AnythinkBTContainer) view).addNativeCloseButtonWhenWebViewCrash();
                    }
                }
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    /**
     * Marks a frame edge that was not given; buildLayoutParams leaves such margins at 0, so a real
     * margin of exactly -999 dp cannot be asked for.
     */
    public static final int UNSET_VALUE = -999;

    private static ViewGroup.LayoutParams buildLayoutParams(ViewGroup.LayoutParams oldLP, Rect rect, int width, int height) {
        ViewGroup.LayoutParams layoutParams = null;
        // A null rect means no frame was given and is treated as all edges unset.
        if (rect == null) {
            rect = new Rect(UNSET_VALUE, UNSET_VALUE, UNSET_VALUE, UNSET_VALUE);
        }
        Context context = SdkCore.getInstance().getAppContext();
        // Without an application context there is nothing to convert dp with, so the old params
        // come back unchanged.
        if (context == null) {
            return oldLP;
        }
        // Only the class of oldLP is used: a new object of that class starts at MATCH_PARENT with
        // zero margins, so gravity, weights or rules on oldLP are not kept. For example, rect
        // (UNSET, 8, UNSET, UNSET) with width 100 and height 0 gives topMargin dpToPx(8), width
        // dpToPx(100) and MATCH_PARENT height.
        if (oldLP instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams cView = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams = cView;
            if (rect.left != UNSET_VALUE) {
                cView.leftMargin = CommonUtils.dpToPx(context, rect.left);
            }
            if (rect.top != UNSET_VALUE) {
                cView.topMargin = CommonUtils.dpToPx(context, rect.top);
            }
            if (rect.right != UNSET_VALUE) {
                cView.rightMargin = CommonUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != UNSET_VALUE) {
                cView.bottomMargin = CommonUtils.dpToPx(context, rect.bottom);
            }
            // Sizes of 0 or less keep MATCH_PARENT, so WRAP_CONTENT cannot be requested through
            // this path.
            if (width > 0) {
                cView.width = CommonUtils.dpToPx(context, width);
            }
            if (height > 0) {
                cView.height = CommonUtils.dpToPx(context, height);
            }
        } else if (oldLP instanceof RelativeLayout.LayoutParams) {
            // Same margin and size steps for RelativeLayout params.
            RelativeLayout.LayoutParams cView = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams = cView;
            if (rect.left != UNSET_VALUE) {
                cView.leftMargin = CommonUtils.dpToPx(context, rect.left);
            }
            if (rect.top != UNSET_VALUE) {
                cView.topMargin = CommonUtils.dpToPx(context, rect.top);
            }
            if (rect.right != UNSET_VALUE) {
                cView.rightMargin = CommonUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != UNSET_VALUE) {
                cView.bottomMargin = CommonUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                cView.width = CommonUtils.dpToPx(context, width);
            }
            if (height > 0) {
                cView.height = CommonUtils.dpToPx(context, height);
            }
        } else if (oldLP instanceof LinearLayout.LayoutParams) {
            // Same steps again for LinearLayout params.
            LinearLayout.LayoutParams cView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams = cView;
            if (rect.left != UNSET_VALUE) {
                cView.leftMargin = CommonUtils.dpToPx(context, rect.left);
            }
            if (rect.top != UNSET_VALUE) {
                cView.topMargin = CommonUtils.dpToPx(context, rect.top);
            }
            if (rect.right != UNSET_VALUE) {
                cView.rightMargin = CommonUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != UNSET_VALUE) {
                cView.bottomMargin = CommonUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                cView.width = CommonUtils.dpToPx(context, width);
            }
            if (height > 0) {
                cView.height = CommonUtils.dpToPx(context, height);
            }
        } else {
            // Any other params class, or null, is returned unchanged, so the frame has no effect.
            return oldLP;
        }

        return layoutParams;
    }

    /**
     * JSON text built by JsonUtils.toNotchJson in setNotchPadding2; it stays empty until that
     * runs.
     */
    private static String notchInfo = "";

    /**
     * Notch insets shared by every ATTempContainer placed through appendViewToContainer or
     * attachViewToGroup; they start at 0 and hold the values from the latest setNotchPadding2
     * call.
     */
    private static int notchLeft;
    private static int notchRight;
    private static int notchBottom;
    private static int notchTop;
    private static int notchHeight;

    /**
     * Null for ids not made by addContainer or already cleared by removeInstance; the stored
     * campaign may itself be null.
     */
    public static Campaign2 getCampaign(String instanceId) {
        if (campaignByInstance.containsKey(instanceId)) {
            return campaignByInstance.get(instanceId);
        } else {
            return null;
        }
    }

    /**
     * Reports only when CampaignReporter.reportContext is set and the campaign has a non-empty
     * tracking key; campaign must not be null, since getTrackingKey is called on it.
     */
    private static void reportCampaign(String unitId, Campaign2 campaign) {
        if (CampaignReporter.reportContext != null && !TextUtils.isEmpty(campaign.getTrackingKey())) {
            CampaignReporter.report(unitId, campaign, StringDecoder.decodeString(""));
        }
    }

    /**
     * Stores the insets both as JSON text and as five numbers; later container placements read the
     * numbers.
     */
    public static void setNotchPadding2(int left, int top, int right, int bottom, int height2) {
        StringDecoder.decodeString("");
        String.format(StringDecoder.decodeString(""), left, top, right, bottom, height2);
        notchInfo = JsonUtils.toNotchJson(left, top, right, bottom, height2);

        notchLeft = left;
        notchTop = top;
        notchRight = right;
        notchBottom = bottom;
        notchHeight = height2;

    }

    /**
     * Same failure shape as sendError but sent to a WebView directly: failureCode, the message and
     * an empty object. Exceptions are swallowed.
     */
    public static void sendFailure(WebView webView, String err) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(""), failureCode);
            json.put(StringDecoder.decodeString(""), err);
            json.put(StringDecoder.decodeString(""), new JSONObject());
            JsBridgeSender.getInstance().sendCallback(webView, Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Runs a named script in the web view through ScriptBridge.loadUrlWithPayload with a success
     * payload holding result; if building or sending throws, a failure callback goes to the same
     * web view.
     */
    public static void dispatchResult(WebView webView, String eventName, String result) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(""), successCode);

            JSONObject status = new JSONObject();
            status.put(StringDecoder.decodeString(""), result);
            json.put(StringDecoder.decodeString(""), status);
            JsBridgeSender.getInstance();
            ScriptBridge.loadUrlWithPayload(webView, eventName, Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sendFailure(webView, e.getMessage());
            e.getMessage();
        }
    }

    public static void sendSuccess(Object target) {
        try {
            // Sends the success shape with an empty instance string.
            sendResult(target, "");
        } catch (Throwable th) {
            sendError(target, th.getMessage());
        }
    }

    /**
     * Every success reply has this shape: successCode under one key and a nested object holding
     * the instance id under another, serialised, Base64-encoded without line breaks and sent as
     * the request's callback. If that throws, sendError tries to send the failure shape.
     */
    public static void sendResult(Object target, String instance) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(""), successCode);
            JSONObject status = new JSONObject();
            status.put(StringDecoder.decodeString(""), instance);
            json.put(StringDecoder.decodeString(""), status);
            JsBridgeSender.getInstance().sendCallback(target, Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sendError(target, e.getMessage());
            e.getMessage();
        }
    }


    /**
     * Same payload as sendResult, but fired as a named event through fireEvent rather than as the
     * request's callback.
     */
    private static void sendTargetedResult(Object target, String eventName, String instance) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(""), successCode);

            JSONObject status = new JSONObject();
            status.put(StringDecoder.decodeString(""), instance);
            json.put(StringDecoder.decodeString(""), status);
            JsBridgeSender.getInstance().fireEvent(target, eventName, Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sendError(target, e.getMessage());
            e.getMessage();
        }

    }


    /**
     * Failure replies carry failureCode, the message and an empty object. A null message drops
     * that key, because JSONObject.put with null removes the mapping. Errors here are swallowed,
     * so a failure while reporting an error does not call back into reporting.
     */
    private static void sendError(Object target, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(""), failureCode);
            json.put(StringDecoder.decodeString(""), message);
            json.put(StringDecoder.decodeString(""), new JSONObject());
            JsBridgeSender.getInstance().sendCallback(target, Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Starts a load for each entry of a JSON array string; a null or empty string does nothing and
     * sends no reply.
     */
    public static void downloadResources(Object target, final String urlInfo) {
        if (!TextUtils.isEmpty(urlInfo)) {
            try {
                JSONArray resources = new JSONArray(urlInfo);
                for (int i = 0; i < resources.length(); i++) {
                    JSONObject resource = resources.getJSONObject(i);

                    int type = resource.optInt(StringDecoder.decodeString(""));
                    final String url = resource.optString(StringDecoder.decodeString(""));
                    int ttc = resource.optInt(StringDecoder.decodeString(""));
                    // A ttc of 0 uses the plain loadAd; any other value, such as 3, goes to
                    // loadAdWithOptions with that value. The boolean flag is false only for type
                    // 0.
                    if (ttc == 0) {
                        AdLoader2.loadAd(SdkCore.getInstance().getAppContext(), null, "", url, type == 0 ? false : true);
                    } else {
                        AdLoader2.loadAdWithOptions(SdkCore.getInstance().getAppContext(), null, "", url, false, type == 0 ? false : true, ttc);
                    }

                }
                // Success is sent only after every entry has been started. A parse error part-way
                // leaves earlier loads running and sends no reply at all, since the catch is
                // empty.
                sendResult(target, "");
            } catch (Throwable th) {
            }
        }
    }


}
