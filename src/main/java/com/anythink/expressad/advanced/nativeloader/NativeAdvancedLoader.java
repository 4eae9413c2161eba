/*
 * Runs one native advanced ad load from campaign data to a single outcome. loadCampaign keeps the
 * first unit if it passes the filters, sets it to video or end card mode, and starts separate
 * asynchronous caching of each resource that has a URL. The listener classes report back by
 * posting messages to mainHandler or by calling the static dispatch helpers. Each success funnels
 * into onCampaignReady, which goes on only when ReadyChecker accepts the view and campaign. The
 * volatile resultSent flag lets only the first ready or error result reach the listener.
 */
package com.anythink.expressad.advanced.nativeloader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl;
import com.anythink.expressad.advanced.nativecontrol.NativeAdvancedAdapter;
import com.anythink.expressad.advanced.view.ATNativeAdvancedView;
import com.anythink.expressad.advanced.view.ATNativeAdvancedWebview;
import com.anythink.expressad.config.ConfigEntry;
import com.anythink.expressad.foundation.constants3.AdSession2;
import com.anythink.expressad.foundation.download.BitmapCache;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.util.AdReportUtils;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.videocommon.base.VideoCallback;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.cache.VideoCacheManager;
import com.anythink.expressad.videocommon.cache.VideoLoader;

import app.log.TextBuilders;
import strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 原生混合广告加载器
 * <p>
 * 职责：过滤广告活动 → 缓存 HTML、视频、EndCard 等资源 → 注入 JS Bridge 并加载 WebView → 回调结果
 */
public final class NativeAdvancedLoader {

    private static final String TAG = StringDecoder.decodeString("");

    /**
     * The listener classes post these codes as literal numbers, so changing a value here also
     * means changing its sender.
     */
    private static final int MSG_HTML_READY = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_ALL_READY = 3;
    private static final int MSG_END_CARD_READY = 4;
    private static final int MSG_VIDEO_READY = 5;

    private Context context;


    // ==================== 核心依赖 ====================
    private ATNativeAdvancedView advancedView;
    /**
     * resultSent is set but never cleared in this class, so this listener receives at most one
     * result over the loader's life; release sets it to null.
     */
    private NativeAdvancedAdapter listener;
    /**
     * Bound to the main looper, so every handleMessage branch and every task posted to it runs on
     * the main thread.
     */
    private Handler mainHandler;
    private String resourcePath;
    private long timeoutMillis;

    /**
     * 超时任务：以超时错误结束加载
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // Posted by scheduleTimeout and removed by cancelTimeout. If it fires first, it
            // delivers error 880010 with no campaign, unless a result was already sent.
            ErrorInfo error = new ErrorInfo(880010);
            NativeAdvancedLoader.dispatchError(NativeAdvancedLoader.this, error, null);
        }
    };

    // ==================== 配置字段 ====================
    private ConfigEntry unitConfig;
    /**
     * allowSkip and countdownS are copied into each JS bridge that loadWebViewInstance builds.
     */
    private int allowSkip;
    private int countdownS;
    private int retryCount;
    private int endCardSeconds;
    private int endCardCountdown;
    /**
     * Passed as the type argument of ready results that come through handler messages; nothing in
     * this class assigns it, so it stays 0.
     */
    private int pageIndex;

    // ==================== 广告标识 ====================
    private String unitId;
    private String placementId;
    /**
     * Set from the campaign data's placement ID in buildCampaignList.
     */
    private String adResponseId;
    private String extraData = "";

    // ==================== 状态标志 ====================
    private boolean videoEnabled;
    /**
     * Volatile because results can arrive from more than one thread, for example
     * CacheCampaignTask's error path on a worker thread and the main-thread handler.
     */
    private volatile boolean resultSent;

    // ==================== 活跃活动 ====================
    private List<Campaign2> campaignList;
    /**
     * The first candidate from the latest loadCampaign that had a usable campaign;
     * getCachedVideoPath reads it.
     */
    private Campaign2 currentCampaign;

    // ==================== 缓存监听器 ====================
    private VideoCallback videoListener;
    /**
     * The callbacks are held in fields from the start of a load until release, which clears the
     * video and HTML callbacks but not endCardListener.
     */
    private ResourceCache.ResourceCallback htmlListener;
    private ResourceCache.ResourceCallback endCardListener;

    /**
     * 构造器
     */
    public NativeAdvancedLoader(String placementId, String unitId) {
        this.context = SdkCore.getInstance().getAppContext();
        this.placementId = placementId;
        this.unitId = unitId;
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // HTML 资源缓存完成，添加 JS Bridge 并加载 WebView
                    case MSG_HTML_READY:
                        // The mode comes from arg1, which HtmlResourceListener sets to 2.
                        if (msg.obj != null && msg.obj instanceof Campaign2) {
                            Campaign2 campaignObj = (Campaign2) msg.obj;
                            int mode = msg.arg1;
                            // The WebView is given the local path ResourceCache stored for the
                            // HTML URL, not the remote URL.
                            String resourcePath = ResourceCache.getInstance().getCachedPath(campaignObj.getHtmlUrl());
                            // 加载 WebView
                            NativeAdvancedLoader.loadWebView(NativeAdvancedLoader.this, resourcePath, campaignObj, mode);
                        }
                        break;

                    // 错误处理
                    case MSG_ERROR:
                        Object objError = msg.obj;
                        try {
                            if (objError instanceof Bundle) {
                                // The type tells which resource failed: 1 is video, 2 is end card
                                // and 3 is HTML. A missing key gives 0 from getInt, and 0 or any
                                // other value maps to 880024.
                                int type = ((Bundle) objError).getInt(StringDecoder.decodeString(""));
                                int code;
                                if (type == 1) {
                                    code = 880004;
                                } else if (type == 2) {
                                    code = 880007;
                                } else if (type == 3) {
                                    code = 880006;
                                } else {
                                    code = 880024;
                                }
                                ErrorInfo error = new ErrorInfo(code);
                                String msgErr = ((Bundle) objError).getString(StringDecoder.decodeString(""));
                                Campaign2 campaignErr = (Campaign2) (((Bundle) objError).getSerializable(StringDecoder.decodeString("")));
                                error.setMessage(msgErr);
                                error.setListener(campaignErr);
                                NativeAdvancedLoader.dispatchError(NativeAdvancedLoader.this, error, campaignErr);
                            }
                        } catch (Exception e) {
                            // A malformed bundle, for example a wrong object stored under the
                            // campaign key, throws here and is reported as 880000 with no
                            // campaign.
                            ErrorInfo error = new ErrorInfo(880000);
                            error.setCause(e);
                            NativeAdvancedLoader.dispatchError(NativeAdvancedLoader.this, error, null);
                        }
                        break;

                    // 所有资源缓存完成
                    case MSG_ALL_READY:
                        Object objReady = msg.obj;
                        if (objReady != null && objReady instanceof Campaign2) {
                            Campaign2 campaignReady = (Campaign2) objReady;
                            NativeAdvancedLoader.dispatchCampaignReady(NativeAdvancedLoader.this, campaignReady, NativeAdvancedLoader.this.pageIndex);
                        }
                        break;

                    // EndCard 缓存完成
                    case MSG_END_CARD_READY:
                        Object objEndCard = msg.obj;
                        if (objEndCard != null && objEndCard instanceof Campaign2) {
                            if (NativeAdvancedLoader.this.advancedView != null) {
                                // The flag is set before the ready check so that ReadyChecker can
                                // see the resource that has just been cached; the same order holds
                                // in the video branch.
                                NativeAdvancedLoader.this.advancedView.setEndCardReady(true);
                            }
                            Campaign2 campaignEndCard = (Campaign2) objEndCard;
                            NativeAdvancedLoader.dispatchCampaignReady(NativeAdvancedLoader.this, campaignEndCard, NativeAdvancedLoader.this.pageIndex);
                        }
                        break;

                    // Video 缓存完成
                    case MSG_VIDEO_READY:
                        Object objVideo = msg.obj;
                        if (objVideo != null && objVideo instanceof Campaign2) {
                            if (NativeAdvancedLoader.this.advancedView != null) {
                                NativeAdvancedLoader.this.advancedView.setVideoReady(true);
                            }
                            Campaign2 campaignVideo = (Campaign2) objVideo;
                            NativeAdvancedLoader.dispatchCampaignReady(NativeAdvancedLoader.this, campaignVideo, NativeAdvancedLoader.this.pageIndex);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 获取广告 extra 数据
     */
    public final String getExtra() {
        return extraData;
    }

    /**
     * 获取当前广告的缓存视频本地路径；无当前广告时返回空字符串，未缓存时返回传入的默认值
     */
    public final String getCachedVideoPath(String defaultPath) {
        String defaultResult = defaultPath;
        if (currentCampaign != null) {
            try {
                // The key joins offer ID, video URL and tracking ID, and it must match the key the
                // video cache used for this campaign.
                String loaderKey = currentCampaign.getOfferId() + currentCampaign.getVideoUrl() + currentCampaign.getTrackingId();
                VideoLoader loader = VideoCacheManager.getInstance().getLoader(this.unitId, loaderKey);
                // Only a loader with status 5 whose cache file still exists on disk replaces
                // defaultPath; exceptions are printed and the default is kept.
                if (loader != null && loader.getStatus() == 5) {
                    String localPath = loader.getCachePath();
                    if (new File(localPath).exists()) {
                        StringDecoder.decodeString("");
                        StringDecoder.decodeString("");
                        defaultResult = localPath;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            defaultResult = "";
        }
        return defaultResult;
    }

    /**
     * 设置广告是否可以跳过
     */
    public final void setAllowSkip(int allowSkip) {
        this.allowSkip = allowSkip;
    }

    /**
     * 设置 EndCard 相关参数
     */
    public final void setEndCardSeconds(int endCardSeconds, int endCardCountdown) {
        this.endCardSeconds = endCardSeconds;
        this.endCardCountdown = endCardCountdown;
    }

    /**
     * 设置广告加载监听器
     */
    public final void setListener(NativeAdvancedAdapter adapter) {
        this.listener = adapter;
    }

    /**
     * 关联广告视图容器
     *
     * @param view 混合广告视图
     */
    public final void setAdvancedView(ATNativeAdvancedView view) {
        this.advancedView = view;
    }

    /**
     * 设置广告单元配置
     *
     * @param config 包含重试上限等
     */
    public final void setUnitConfig(ConfigEntry config) {
        this.unitConfig = config;
    }

    /**
     * 核心入口：加载广告活动数据
     * 流程：过滤可用性 → 重试计数 → 预加载资源
     *
     * @param data 服务端返回的广告活动数据
     */
    public final void loadCampaign(CampaignData data) {
        // buildCampaignList returns null for missing or empty data and at most one campaign
        // otherwise, so only that first candidate is ever loaded.
        List<Campaign2> candidates = buildCampaignList(data);

        boolean available = false;
        if (candidates != null && candidates.size() > 0) {
            available = true;
        }
        if (available) {
            // 重试计数
            try {
                // Example: with a retry limit of 3, successive loads give 1, 2 and 3, then 4
                // exceeds the limit and resets the count to 0; without a unit config it always
                // returns to 0.
                retryCount++;
                if (unitConfig == null || retryCount > unitConfig.getRetryLimit()) {
                    retryCount = 0;
                }
                StringDecoder.decodeString("");
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringDecoder.decodeString("");

            // 预加载首个活动的资源
            Campaign2 campaignObj = candidates.get(0);

            // 有 HTML URL，或 FileURL 含特定标识时为视频模式
            boolean hasHtml = !android.text.TextUtils.isEmpty(campaignObj.getHtmlUrl());
            boolean hasMraid = !android.text.TextUtils.isEmpty(campaignObj.getFileUrl()) && campaignObj.getFileUrl().contains(StringDecoder.decodeString(""));

            // The two mode flags are always set opposite to each other.
            if (hasHtml || hasMraid) {
                campaignObj.setVideoMode(true);
                campaignObj.setEndCardMode(false);
            } else {
                campaignObj.setVideoMode(false);
                campaignObj.setEndCardMode(true);
            }

            currentCampaign = campaignObj;

            // 检查资源是否已经就绪，若是直接回调
            if (ReadyChecker.isReady(advancedView, campaignObj)) {
                // If the view already holds everything this campaign needs, the result goes out at
                // once with type 2 and no resource is reloaded.
                onCampaignReady(campaignObj, 2);
                return;
            }

            // 清除旧状态，重新预加载资源
            if (advancedView != null) {
                // View flags are cleared before the loads start, so readiness left over from an
                // earlier campaign cannot satisfy this one.
                advancedView.clearResState();
            }

            // 预加载：HTML、文件缓存、视频、图片、EndCard、图标
            if (!TextUtils.isEmpty(campaignObj.getHtmlUrl())) {
                StringDecoder.decodeString("");
                // Each resource with a non-empty URL starts its own asynchronous load. They finish
                // in any order, and each completion runs the ready check again, so the last needed
                // resource to arrive produces the result.
                loadHtmlResource(campaignObj);
            }
            if (!TextUtils.isEmpty(campaignObj.getFileUrl())) {
                StringDecoder.decodeString("");
                // File caching runs on a worker thread and returns here at once.
                cacheCampaignFile(campaignObj);
            }
            if (!TextUtils.isEmpty(campaignObj.getVideoUrl())) {
                StringDecoder.decodeString("");
                loadVideoResource(campaignObj);
            }
            if (!TextUtils.isEmpty(campaignObj.getImageUrl())) {
                StringDecoder.decodeString("");
                BitmapCache.getInstance(SdkCore.getInstance().getAppContext()).loadBitmap(campaignObj.getImageUrl(), new ImageLoadListener(this, campaignObj));
            }
            if (!TextUtils.isEmpty(campaignObj.getEndCardUrl())) {
                StringDecoder.decodeString("");
                loadEndCard(campaignObj);
            }
            if (!TextUtils.isEmpty(campaignObj.getIconUrl())) {
                StringDecoder.decodeString("");
                BitmapCache.getInstance(SdkCore.getInstance().getAppContext()).loadBitmap(campaignObj.getIconUrl(), new IconLoadListener(this, campaignObj));
            }
            return;
        }

        // 无可用广告，回调错误
        ErrorInfo noFillError = new ErrorInfo(880033);
        Campaign2 campaignErr = null;
        if (data != null && data.units != null && data.units.size() != 0) {
            campaignErr = data.units.get(0);
        }
        // When the data had units, the first raw unit is attached to the no-fill error even though
        // it was filtered out.
        handleError(noFillError, campaignErr);
    }

    /**
     * 释放监听器引用
     */
    public final void release() {
        // Handler messages already queued still run after release, but their results reach no
        // listener because of the null check.
        if (listener != null) {
            listener = null;
        }
        if (videoListener != null) {
            videoListener = null;
        }
        if (htmlListener != null) {
            htmlListener = null;
        }
    }

    /**
     * 获取当前正在处理的 Campaign
     */
    public final Campaign2 getCurrentCampaign() {
        return currentCampaign;
    }

    /**
     * 加载 HTML 渲染资源（WebView 页面 URL）
     */
    private void loadHtmlResource(Campaign2 campaign) {
        // A new callback is made for each load and replaces any earlier one.
        htmlListener = new HtmlResourceListener(this, campaign);

        String resourceUrl = "";
        int renderType = 0;
        if (campaign != null) {
            if (campaign.getAdConfig() != null) {
                renderType = campaign.getAdConfig().orientation;
            }
            resourceUrl = campaign.getHtmlUrl();
        }

        // The orientation is taken from the ad config, or is 0 when the campaign has none, and is
        // stored on a new session that is marked ready before the download starts.
        AdSession2 session = new AdSession2();
        session.setCampaign(campaign);
        session.setOrientation(renderType);
        session.markReady();

        // A null campaign still calls loadResource, with an empty URL.
        ResourceCache.getInstance().loadResource(resourceUrl, htmlListener);
    }

    /**
     * 加载视频资源（缓存视频文件）
     */
    private void loadVideoResource(Campaign2 campaign2) {
        videoListener = new CampaignVideoListener(NativeAdvancedLoader.this, campaign2);

        CopyOnWriteArrayList<Campaign2> videoCampaigns = new CopyOnWriteArrayList<>();
        videoCampaigns.add(campaign2);

        VideoCacheManager videoCacheManager = VideoCacheManager.getInstance();
        // The campaign goes in as a one-item list; the same constant 298 is used both for loading
        // and for the readiness check below.
        videoCacheManager.loadCampaigns(unitId, videoCampaigns, 298, videoListener);

        // If the video is not cached yet, the unit's cache state is cleared and the outcome is
        // left to CampaignVideoListener. If it is cached, the view is flagged and the ready check
        // runs right away.
        if (!videoCacheManager.isCacheReady(298, unitId, campaign2.getVideoKey())) {
            videoCacheManager.clearUnit(unitId);
            return;
        }

        if (advancedView != null) {
            advancedView.setVideoReady(true);
        }
        onCampaignReady(campaign2, 2);
    }

    /**
     * 加载 EndCard 资源
     */
    private void loadEndCard(Campaign2 endCardCampaign) {
        endCardListener = new EndCardListener(NativeAdvancedLoader.this, endCardCampaign);

        int orientation = 0;
        String endCardUrl = "";
        if (endCardCampaign != null) {
            if (endCardCampaign.getAdConfig() != null) {
                orientation = endCardCampaign.getAdConfig().orientation;
            }
            endCardUrl = endCardCampaign.getEndCardUrl();
        }

        AdSession2 session = new AdSession2();
        session.setCampaign(endCardCampaign);
        session.setOrientation(orientation);

        // The URL is empty when the campaign is null; this session is not marked ready, unlike the
        // one for HTML.
        ResourceCache.getInstance().loadResource(endCardUrl, endCardListener);
    }

    /**
     * 缓存广告素材文件
     */
    private void cacheCampaignFile(Campaign2 campaign2) {
        // File caching does disk I/O, so it is posted to a ThreadDispatcher worker instead of
        // running on the caller's thread.
        ThreadDispatcher.getInstance().post(new CacheCampaignTask(NativeAdvancedLoader.this, campaign2));
    }

    /**
     * 预加载图标资源
     */
    private void preloadResource(Campaign2 campaign2) {
        TextBuilders.getSdkConfig().load(campaign2.getIconUrl(), new IconLoadListener(NativeAdvancedLoader.this, campaign2));
    }

    /**
     * 预加载二级图片资源
     */
    private void preloadSecondaryResource(Campaign2 campaign2) {
        TextBuilders.getSdkConfig().load(campaign2.getImageUrl(), new ImageLoadListener(NativeAdvancedLoader.this, campaign2));
    }

    // ==================== 静态回调辅助方法（供其他类调用，解决 private 访问问题）====================

    /**
     * 获取广告视图
     */
    public static ATNativeAdvancedView getAdvancedView(NativeAdvancedLoader loader) {
        return loader.advancedView;
    }

    /**
     * 获取页面索引
     */
    public static int getPageIndex(NativeAdvancedLoader loader) {
        return loader.pageIndex;
    }

    /**
     * 获取资源路径
     */
    public static String getResourcePath(NativeAdvancedLoader loader) {
        return loader.resourcePath;
    }

    /**
     * 获取主线程 Handler
     */
    public static Handler getHandler(NativeAdvancedLoader loader) {
        return loader.mainHandler;
    }

    /**
     * 获取日志标签
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 广告活动就绪
     */
    public static void dispatchCampaignReady(NativeAdvancedLoader loader, Campaign2 campaign, int type) {
        loader.onCampaignReady(campaign, type);
    }

    /**
     * H5 已就绪时分发广告活动就绪
     */
    public static void dispatchIfH5Ready(NativeAdvancedLoader loader, Campaign2 campaign, int type) {
        // Requires an advanced view; if none is set, this call throws NullPointerException.
        if (loader.advancedView.isH5Ready()) {
            loader.onCampaignReady(campaign, type);
        }
    }

    /**
     * 错误消息分发
     */
    public static void dispatchErrorMessage(NativeAdvancedLoader loader, Campaign2 campaign, String msg) {
        loader.reportLoadFailure(campaign, msg);
    }

    /**
     * 错误分发
     */
    public static void dispatchError(NativeAdvancedLoader loader, ErrorInfo error, Campaign2 campaign) {
        loader.handleError(error, campaign);
    }

    /**
     * 加载 WebView
     */
    public static void loadWebView(NativeAdvancedLoader loader, String resourcePath, Campaign2 campaign, int type) {
        loader.loadWebViewInstance(resourcePath, campaign, type);
    }

    /**
     * 设置超时任务
     */
    private void scheduleTimeout(long delayMillis) {
        // The same Runnable instance is posted here and removed in cancelTimeout, so
        // removeCallbacks cancels any pending timeout.
        mainHandler.postDelayed(timeoutTask, delayMillis);
    }

    /**
     * 取消超时任务
     */
    private void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * 增加重试计数
     */
    private void incrementRetry() {
        try {
            retryCount++;
            if (unitConfig == null || retryCount > unitConfig.getRetryLimit()) {
                retryCount = 0;
            }
            StringDecoder.decodeString("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置重试计数
     */
    private void resetRetry() {
        retryCount = 0;
    }

    private void setCountdownS(int countdownS) {
        this.countdownS = countdownS;
    }

    private int getCountdownS() {
        return countdownS;
    }

    /**
     * 构建可用的广告活动列表
     */
    private List<Campaign2> buildCampaignList(CampaignData campaignData) {
        List<Campaign2> validCampaigns = null;
        Campaign2 optimalCampaign = null;
        // Only the first unit is considered. It is dropped when its platform type is 99, when it
        // has neither an HTML nor a file URL, or when AdReportUtils.canShow rejects it.
        if (campaignData != null && campaignData.units != null && campaignData.units.size() > 0) {
            validCampaigns = new ArrayList<>();
            optimalCampaign = campaignData.units.get(0);
            // The unit ID is stamped on the campaign before any filtering, so a rejected unit
            // carries it too.
            optimalCampaign.setUnitId(unitId);
            adResponseId = campaignData.getPlacementId();
            if (optimalCampaign.getPlatformType() != 99) {
                if (!TextUtils.isEmpty(optimalCampaign.getHtmlUrl()) || !TextUtils.isEmpty(optimalCampaign.getFileUrl())) {
                    if (CommonUtils.isAdValid(optimalCampaign)) {
                        // For a valid ad, the package state becomes 1 when its app package is
                        // installed and 2 otherwise.
                        optimalCampaign.setPackageState(CommonUtils.isPackageInstalled(context, optimalCampaign.getAppPackage()) ? 1 : 2);
                    }
                    if (AdReportUtils.canShow(context, optimalCampaign)) {
                        validCampaigns.add(optimalCampaign);
                    }
                }
            }
        }
        return validCampaigns;
    }

    /**
     * 发送错误回调
     */
    private void finishWithError(ErrorInfo error) {
        // The first outcome wins, so later errors, and any error after a ready result, are
        // ignored.
        if (!resultSent) {
            cancelTimeout();
            if (error != null) {
                StringDecoder.decodeString("");
                error.getMessage();
            }
            resultSent = true;
            if (listener != null) {
                listener.onLoadError(error);
            }
        }
    }

    /**
     * 关联广告活动并发送错误
     */
    private void handleError(ErrorInfo error, Campaign2 campaign) {
        if (error != null) {
            // The campaign, which may be null, is attached to the error before delivery.
            error.setListener(campaign);
        }
        finishWithError(error);
    }

    /**
     * 单个资源就绪后的检查，全部就绪时完成加载流程
     */
    private void onCampaignReady(Campaign2 campaign, int type) {
        // The ready check comes first, so a partial completion returns without touching resultSent
        // or the timeout.
        if (!ReadyChecker.isReady(advancedView, campaign)) {
            return;
        }
        if (resultSent) {
            return;
        }
        cancelTimeout();
        // resultSent is set before the listener is called, so a completion that arrives during
        // that call sees it and stops.
        resultSent = true;
        if (listener != null) {
            listener.onCampaignReady(campaign, type);
        }
    }

    /**
     * H5 已就绪时完成加载流程
     */
    private void dispatchWhenH5Ready(Campaign2 campaign, int type) {
        if (advancedView.isH5Ready()) {
            onCampaignReady(campaign, type);
        }
    }

    /**
     * 加载 WebView 进行 H5 渲染
     */
    private void loadWebViewInstance(String path, Campaign2 campaign, int type) {
        // With no view or no WebView, the call returns without sending any result.
        if (advancedView == null || advancedView.getAdvancedNativeWebview() == null) {
            return;
        }

        // 注入 JS Bridge（包含广告数据、配置等）
        NativeAdvancedJSBridgeImpl jsBridge = new NativeAdvancedJSBridgeImpl(advancedView.getContext(), placementId, unitId);
        // A new bridge is built for each load, holding just this campaign and the current skip and
        // countdown settings, and it is attached to the view before the page loads.
        ArrayList<Campaign2> liste = new ArrayList<>();
        liste.add(campaign);
        jsBridge.setCampaignList(liste);
        jsBridge.setAllowSkip(allowSkip);
        jsBridge.setCountdownS(countdownS);
        advancedView.setAdvancedNativeJSBridgeImpl(jsBridge);

        long loadStartTime = System.currentTimeMillis();
        ATNativeAdvancedWebview webview = advancedView.getAdvancedNativeWebview();
        if (webview == null) {
            reportLoadFailure(campaign, StringDecoder.decodeString(""));
            return;
        }
        // 检查 WebView 是否已销毁
        if (webview.isDestroyed()) {
            // A destroyed WebView ends the load with 880009 through reportLoadFailure.
            reportLoadFailure(campaign, StringDecoder.decodeString(""));
            return;
        }
        // The listener is attached before the page load is posted, so onPageFinished and
        // readyState reach this loader.
        webview.setWebViewListener(new BridgeWebViewListener(NativeAdvancedLoader.this, campaign, type));
        if (!webview.isDestroyed()) {
            // 在主线程上加载 WebView
            if (mainHandler != null) {
                // Posting puts the load on a later main-loop turn even when the caller is already
                // on the main thread; LoadWebViewTask is given the path to load.
                mainHandler.post(new LoadWebViewTask(NativeAdvancedLoader.this, webview, path));
            }
        } else {
            // WebView 已销毁
            ErrorInfo e2 = new ErrorInfo(880031);
            handleError(e2, campaign);
        }
    }

    private void reportLoadFailure(Campaign2 campaign, String msg) {
        // Every WebView-side failure uses code 880009, with the given text as the message.
        ErrorInfo createErrorInfo = new ErrorInfo(880009);
        createErrorInfo.setMessage(msg);
        handleError(createErrorInfo, campaign);
    }

    public void setViewSize(int width, int height) {
    }

    public void setState(int state) {
    }
}
