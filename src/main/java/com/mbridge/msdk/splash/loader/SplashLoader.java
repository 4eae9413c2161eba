/*
 * Loads one splash ad for a unit and reports a single success or failure to the listener. `load`
 * first tries a cached campaign; otherwise it schedules a timeout on a main-looper handler and
 * sends a network request. The response goes through `handleUnitResponse` to `showCampaign`, which
 * either reports the campaign ready or starts the zip, html, video and image preparation, each of
 * which ends in `notifyAdReady` or `handleError`. Download listeners hand results back through the
 * handler with message codes 1 (zip ready), 2 (download failure) and 3 (video ready). `finished`
 * makes success and failure fire once per `load`, and `setting` must be set before `load`, which
 * reads it without a null check.
 */
package com.mbridge.msdk.splash.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.ScriptInjector;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.CampaignSettings;
import com.mbridge.msdk.config.cache.RemoteTextCache;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.download.DownloadError;
import com.mbridge.msdk.foundation.download.download.H5DownLoadManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.ReportNotice;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.CommonHelper;
import com.mbridge.msdk.foundation.same.directory.PathConstants;
import com.mbridge.msdk.foundation.same.directory.PathUtils;
import com.mbridge.msdk.foundation.same.net.callback2.BaseRequest;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportHelper;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.ResourceDownloader;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.StringUtil;
import com.mbridge.msdk.foundation.tools.TextChecker;
import com.mbridge.msdk.omid.OmidHelper;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.splash.dynamic.DynamicViewParams;
import com.mbridge.msdk.splash.loader2.SplashLoadHandler;
import com.mbridge.msdk.splash.request.SplashDeviceParamsRequest;
import com.mbridge.msdk.splash.request.SplashLoadParams;
import com.mbridge.msdk.splash.request.SplashRequestCallback;
import com.mbridge.msdk.splash.request.SplashRequestParams;
import com.mbridge.msdk.splash.view.MBSplashView;
import com.mbridge.msdk.splash.view.nativeview.ImageLoadListener;
import com.mbridge.msdk.videocommon.download.VideoDownloadManager;
import com.mbridge.msdk.videocommon.listener.VideoDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.StringDecoder;

public final class SplashLoader {
    private static String TAG = StringDecoder.decodeString("");

    private MBSplashView splashView;
    private Context context;
    private String placementId;
    private String unitId;
    /**
     * Cleared by load and set by finishLoad or notifyAdReady, so only the first outcome of a load
     * reaches the listener; volatile so a write made on one thread is seen on another.
     */
    private volatile boolean finished;
    private String sessionId;

    /**
     * Sent as the template type of the next request; raised by each usable response and wrapped to
     * 0 once it exceeds setting.getDisplayMode(), e.g. with display mode 2 the sequence runs 1, 2,
     * 0. Request failures reset it to 0.
     */
    private int retryCount;
    /**
     * Chosen in load and used both for the delayed timeout task and, through
     * CommonHelper.resolveTimeout, for the network request.
     */
    private long timeout;
    /**
     * Values of 0 or below mean the timeout comes from the settings instead.
     */
    private long customTimeout;
    private String failReason;
    private int width;
    private int height;
    private int requestType;

    private boolean bidding;

    private String requestKey;

    private String responseId;
    
    /**
     * Set by load before a network request; the first handleError clears it and tries a cached
     * campaign before failing, and later errors fail at once.
     */
    private boolean pendingLoad;

    private int loadMode;
    private int showMode;

    private CampaignSettings setting;

    private List<CampaignEx> campaigns;

    private SplashLoadHandler splashListener;

    private H5DownLoadManager.ZipDownloadListener zipListener;
    private VideoDownloadListener videoListener;

    private Handler handler;

    /**
     * Posted by scheduleTimeout and removed when the load finishes; if it fires first the load
     * fails with 880010, still allowing the cached-campaign fallback.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            handleError(new ErrorInfo(880010), requestKey, loadMode, null);
        }
    };

    public SplashLoader(String placementId, String unitId, long customTimeout) {
        responseId = "";
        failReason = "";
        // Runs on the main looper so asset callbacks that post here call onTemplateReady and
        // onCampaignReady on that thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Object object = msg.obj;
                        int loadMode = msg.arg1;
                        if (object instanceof CampaignEx) {
                            CampaignEx campaign = (CampaignEx) object;
                            // The zip has been unpacked; the template is loaded from the local
                            // address the download manager keeps for the zip URL.
                            String requestZipUrl = H5DownLoadManager.getInstance().getH5ResAddress(campaign.getAdZip());
                            onTemplateReady(SplashLoader.this, requestZipUrl, campaign, loadMode);
                        }
                        break;
                    // The download listener has already reported its own error before posting
                    // this; once that report finished the load, finishLoad returns at once.
                    case 2:
                        Object object1 = msg.obj;
                        try {
                            if (object1 instanceof Bundle) {
                                int splashH5Errorcode;
                                // The bundle carries the failure type, reason and campaign that
                                // the video and zip listeners put into it.
                                int failType = ((Bundle) object1).getInt(StringDecoder.decodeString(""));
                                String reason = ((Bundle) object1).getString(StringDecoder.decodeString(""));
                                CampaignEx c = (CampaignEx) ((Bundle) object1).getSerializable(StringDecoder.decodeString(""));
                                // failure type 1 comes from the video download, 2 from the zip download
                                if (failType == 1) {
                                    splashH5Errorcode = 880004;
                                } else if (failType == 2) {
                                    splashH5Errorcode = 880006;
                                } else {
                                    splashH5Errorcode = 880027;
                                }
                                ErrorInfo err = new ErrorInfo(splashH5Errorcode);
                                err.setMessage(reason);
                                reportError(SplashLoader.this, err, getRequestKey(SplashLoader.this), getLoadMode(SplashLoader.this), c);
                            }
                        } catch (Exception e) {
                            // A malformed bundle is still reported, with 880024 and the thrown
                            // exception.
                            ErrorInfo err = new ErrorInfo(880024);
                            err.setThrowable(e);
                            reportError(SplashLoader.this, err, getRequestKey(SplashLoader.this), getLoadMode(SplashLoader.this), null);
                        }
                        break;
                    case 3:
                        Object object2 = msg.obj;
                        if (object2 instanceof CampaignEx) {
                            CampaignEx campaign = (CampaignEx) object2;
                            onCampaignReady(SplashLoader.this, campaign, getLoadMode(SplashLoader.this));
                        }
                        break;
                }
            }
        };
        // The context comes from the SDK controller, not from the caller.
        context = SdkController.getInstance().getContext();
        this.placementId = placementId;
        this.unitId = unitId;
        this.customTimeout = customTimeout;
    }

    public final String getResponseId() {
        return responseId;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setSetting(CampaignSettings setting) {
        this.setting = setting;
    }

    public final void setSplashListener(SplashLoadHandler splashListener) {
        this.splashListener = splashListener;
    }

    public final void setSplashView(MBSplashView splashView) {
        this.splashView = splashView;
    }

    public final void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    /**
     * Reflects the campaign list stored by the last successful request, or the helper's result for
     * null before any.
     */
    public final String getCampaignsString() {
        return CommonHelper.toCampaignsString(campaigns);
    }

    public final void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    private void scheduleTimeout(long delayMillis) {
        handler.postDelayed(timeoutTask, delayMillis);
    }

    private void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }
    
    /**
     * Does nothing after the first finish of a load; otherwise stops the timeout, attaches the
     * campaign to a non-null error and sends the failure to the listener if one is set.
     */
    private void finishLoad(ErrorInfo err, int loadMode, CampaignEx campaignEx) {
        if (finished) {
            return;
        }
        cancelTimeout();
        finished = true;
        if (err != null) {
            err.setCampaign(campaignEx);
        }
        if (splashListener != null) {
            splashListener.notifyLoadFailed(err, loadMode);
        }
    }
    
    /**
     * Looks up the cache again, this time with the first flag true, and shows any campaign found
     * instead of failing.
     */
    private void retryOrFinish(ErrorInfo err, int loadMode, String requestId, CampaignEx campaignEx) {
        CampaignEx cached = SplashCampaignHelper.getCachedCampaign(
                splashView, placementId, unitId,
                requestId, bidding, requestType,
                true, false);
        if (cached != null) {
            showCampaign(cached, loadMode);
        } else {
            finishLoad(err, loadMode, campaignEx);
        }
    }

    /**
     * Called by every asset callback; it returns early until SplashCampaignHelper.isReady accepts
     * the view and campaign, so only the call after the last needed asset succeeds, and never
     * after the load finished.
     */
    private void notifyAdReady(CampaignEx campaignEx, int loadMode) {
        if (!SplashCampaignHelper.isReady(splashView, campaignEx) || finished) {
            return;
        }
        cancelTimeout();
        // The loaded campaign is recorded only for loads that went through a network request.
        if (pendingLoad) {
            SplashCampaignHelper.onCampaignLoaded(campaignEx, unitId);
        }
        finished = true;
        if (splashListener != null) {
            splashListener.notifyLoadSuccess(campaignEx, loadMode);
        }
    }

    /**
     * The first error of a requested load gets one chance to fall back to a cached campaign; every
     * later error goes straight to finishLoad.
     */
    private void handleError(ErrorInfo err, String requestKey, int loadMode, CampaignEx campaignEx) {
        if (pendingLoad) {
            pendingLoad = false;
            retryOrFinish(err, loadMode, requestKey, campaignEx);
        } else {
            finishLoad(err, loadMode, campaignEx);
        }
    }

    /**
     * Validates inputs, builds the request parameters and sends the request; every failure path
     * ends in handleError with its own code: 880025 no context, 880032 empty unit id, 880001 no
     * parameters, 880020 an exception here.
     */
    private void requestAd(Context mContext, final String requestKey, final int loadMode) {
        try {
            if (mContext == null) {
                handleError(new ErrorInfo(880025), requestKey, loadMode, null);
                return;
            }
            if (TextChecker.isEmpty(unitId)) {
                handleError(new ErrorInfo(880032), requestKey, loadMode, null);
                return;
            }
            MBridgeIds ids = new MBridgeIds(placementId, unitId);
            SplashLoadParams loadParams = new SplashLoadParams();
            loadParams.setAdType(loadMode);
            loadParams.setTemplateType(this.retryCount);
            loadParams.setBidToken(this.sessionId);
            loadParams.setAdWidth(width);
            loadParams.setAdHeight(height);
            RequestParams params = SplashRequestParams.buildRequestParams(mContext, ids, loadParams);
            if (params == null) {
                handleError(new ErrorInfo(880001), requestKey, loadMode, null);
                return;
            }
            // The request key and the ids from NumberUtils.getExistIds are added only when
            // non-empty.
            if (!TextUtils.isEmpty(requestKey)) {
                params.putParam(StringDecoder.decodeString(""), requestKey);
            }
            String mdExistQuery = NumberUtils.getExistIds(unitId);
            if (!TextUtils.isEmpty(mdExistQuery)) {
                params.putParam(StringDecoder.decodeString(""), mdExistQuery);
            }
            BaseRequest request = new SplashDeviceParamsRequest(mContext);
            SplashRequestCallback callback = new SplashRequestCallback(loadMode) {
                @Override
                public final void onFailed(int code, String message) {
                    SdkLog.error(getTag(), message);
                    ErrorInfo err = new ErrorInfo(880002);
                    err.setMessage(message);
                    reportError(SplashLoader.this, err, requestKey, loadMode, null);
                    // A failed request starts the template-type sequence again from 0.
                    resetRetryCount(SplashLoader.this);
                }

                @Override
                public final void onSuccess(CampaignUnit campaignUnit, int loadMode) {
                    try {
                        handleUnitResponse(SplashLoader.this, campaignUnit, loadMode, getUnitId(SplashLoader.this), requestKey);
                        setResponseId(SplashLoader.this, campaignUnit.getRequestId());
                        setCampaigns(SplashLoader.this, campaignUnit.getAds());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorInfo err = new ErrorInfo(880003);
                        err.setThrowable(e);
                        // The error carries the first ad of the response when there is one,
                        // otherwise null.
                        reportError(SplashLoader.this, err, requestKey, loadMode,
                                campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() != 0
                                        ? campaignUnit.getAds().get(0)
                                        : null);
                        resetRetryCount(SplashLoader.this);
                    }
                }
            };
            callback.setBidToken(requestKey);
            callback.setUnitId(unitId);
            callback.setPlacementId(placementId);
            // 297 is the ad type used for this loader's requests and video cache.
            callback.setAdType(297);

            request.choiceV3OrV5BySetting(
                    1,
                    params,
                    callback,
                    requestKey,
                    CommonHelper.resolveTimeout(timeout, 30000L)
            );
        } catch (Exception e) {
            SdkLog.error(TAG, e.getMessage());
            ErrorInfo err = new ErrorInfo(880020);
            err.setThrowable(e);
            handleError(err, requestKey, loadMode, null);
            retryCount = 0;
        }
    }

    /**
     * On success a dynamic-view campaign marks its image ready and builds its view before the
     * readiness check; on failure only dynamic-view campaigns report 880027, other image failures
     * are ignored.
     */
    private void loadImage(final CampaignEx campaignEx, final int loadMode) {
        SplashCampaignHelper.loadImage(splashView, campaignEx, new ImageLoadListener() {
            @Override
            public final void onSuccess() {
                if (campaignEx.isDynamicView() && getSplashView(SplashLoader.this) != null) {
                    getSplashView(SplashLoader.this).setImageReady(true);
                    prepareDynamicView(SplashLoader.this, campaignEx, loadMode);
                }
                onCampaignReady(SplashLoader.this, campaignEx, loadMode);
            }

            @Override
            public final void onFailed() {
                if (campaignEx.isDynamicView() && getSplashView(SplashLoader.this) != null) {
                    getSplashView(SplashLoader.this).setImageReady(false);
                    ErrorInfo err = new ErrorInfo(880027);
                    reportError(SplashLoader.this, err, getRequestKey(SplashLoader.this), loadMode, campaignEx);
                }
            }
        });
    }

    /**
     * Clears the view's resource state first so readiness from an earlier campaign does not count.
     * The zip is fetched for every campaign; html, video and image are prepared only for campaigns
     * that are not dynamic views, whose readiness comes from the image path instead.
     */
    private void preloadAssets(CampaignEx campaignEx, int loadMode) {
        splashView.clearResState();
        if (!TextUtils.isEmpty(campaignEx.getAdZip())) {
            downloadZip(campaignEx, loadMode);
        }
        if (!campaignEx.isDynamicView()) {
            if (!TextUtils.isEmpty(campaignEx.getAdHtml())) {
                cacheHtml(campaignEx, loadMode);
            }
            if (!TextUtils.isEmpty(campaignEx.getVideoUrlEncode())) {
                loadVideo(campaignEx, loadMode);
            }
            if (!TextUtils.isEmpty(campaignEx.getImageUrl())) {
                loadImage(campaignEx, loadMode);
            }
        }
    }

    /**
     * Builds the dynamic view parameters from the loader's ids and modes plus layout numbers read
     * from the zip URL query, then hands them to SplashDynamicLoader.
     */
    public static void prepareDynamicView(SplashLoader source, CampaignEx campaignEx, int loadMode) {
        if (!campaignEx.isDynamicView()) {
            return;
        }
        DynamicViewParams.Builder paramsBuilder = new DynamicViewParams.Builder();
        paramsBuilder.setUnitId(source.unitId).setPlacementId(source.placementId).setBidding(source.bidding)
                .setCampaign(campaignEx).setRequestType(source.requestType).setShowMode(source.showMode);

        try {
            // layout options are carried as query parameters of the zip url
            if (!TextUtils.isEmpty(campaignEx.getAdZip())) {
                Uri imgUri = Uri.parse(campaignEx.getAdZip());
                String splashWaterMark = imgUri.getQueryParameter(StringDecoder.decodeString(""));
                String wartMarkwidth = imgUri.getQueryParameter(StringDecoder.decodeString(""));
                String wartMarkheight = imgUri.getQueryParameter(StringDecoder.decodeString(""));
                String wartMarkLeft = imgUri.getQueryParameter(StringDecoder.decodeString(""));
                String wartMarkTop = imgUri.getQueryParameter(StringDecoder.decodeString(""));
                String adType = imgUri.getQueryParameter(StringDecoder.decodeString(""));
                String splashClickArea = imgUri.getQueryParameter(StringDecoder.decodeString(""));

                if (!TextUtils.isEmpty(splashWaterMark)) {
                    paramsBuilder.setWaterMark(Integer.parseInt(splashWaterMark));
                }
                if (!TextUtils.isEmpty(wartMarkwidth)) {
                    paramsBuilder.setWaterMarkWidth(Integer.parseInt(wartMarkwidth));
                }
                if (!TextUtils.isEmpty(wartMarkheight)) {
                    paramsBuilder.setWaterMarkHeight(Integer.parseInt(wartMarkheight));
                }
                if (!TextUtils.isEmpty(wartMarkLeft)) {
                    paramsBuilder.setWaterMarkLeft(Integer.parseInt(wartMarkLeft));
                }
                if (!TextUtils.isEmpty(wartMarkTop)) {
                    paramsBuilder.setWaterMarkTop(Integer.parseInt(wartMarkTop));
                }
                if (!TextUtils.isEmpty(adType)) {
                    paramsBuilder.setAdType(Integer.parseInt(adType));
                }
                if (!TextUtils.isEmpty(splashClickArea)) {
                    // Any non-zero click area becomes 1, e.g. "2" gives 1 and "0" gives 0.
                    paramsBuilder.setClickArea(Integer.parseInt(splashClickArea) == 0 ? 0 : 1);
                }
            }
        } catch (Throwable e) {
            SdkLog.error(TAG, e.getMessage());
        }

        SplashDynamicLoader.InstanceHolder.getInstance().loadDynamicView(
                source.splashView,
                new DynamicViewParams(paramsBuilder),
                new DynamicViewLoadCallback(source, campaignEx, loadMode)
        );
    }

    // Writes the ad html (with the OM scripts injected) to the html cache dir and loads it from there
    private void cacheHtml(final CampaignEx campaignEx, final int loadMode) {
        FileOutputStream outputStream = null;
        File htmlFile = null;
        // When the ad html is already a path to an existing file it is used as is; otherwise the
        // file is named by the MD5 of the normalized html, or by the current time when the hash is
        // empty, so identical html reuses one file.
        try {
            try {
                String filePath = campaignEx.getAdHtml();
                htmlFile = new File(filePath);
                if (!htmlFile.exists()) {
                    String htmlCacheDir = PathUtils.getPath(PathConstants.HTML);
                    String htmlMD5 = SameMD5.getMD5(StringUtil.normalize(campaignEx.getAdHtml()));
                    if (TextUtils.isEmpty(htmlMD5)) {
                        htmlMD5 = String.valueOf(System.currentTimeMillis());
                    }
                    htmlFile = new File(htmlCacheDir, htmlMD5.concat(StringDecoder.decodeString("")));
                    if (!htmlFile.exists()) {
                        // The file is written only when missing, so the injected scripts are added
                        // once per distinct html.
                        outputStream = new FileOutputStream(htmlFile);
                        String omSdkJs = StringDecoder.decodeString("") + RemoteTextCache.getInstance().getContent() + StringDecoder.decodeString("");
                        String adHtml = omSdkJs + campaignEx.getAdHtml();
                        String content = MBridgeConstans.OMID_JS_SERVICE_CONTENT;
                        String resultHtmlWithJsService = ScriptInjector.injectScriptContentIntoHtml(content, adHtml);
                        if (campaignEx.isActiveOm()) {
                            resultHtmlWithJsService = OmidHelper.applyH5Content(resultHtmlWithJsService);
                        }
                        outputStream.write(resultHtmlWithJsService.getBytes());
                        outputStream.flush();
                    }
                }
                ReportHelper.reportResult(campaignEx, "", unitId, StringDecoder.decodeString(""));
            } catch (Exception e) {
                e.printStackTrace();
                // A write failure clears the MRAID value and reports the exception message, but a
                // file that exists afterwards is still loaded.
                campaignEx.setMraid("");
                ReportHelper.reportResult(campaignEx, e.getMessage(), unitId, StringDecoder.decodeString(""));
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            if (htmlFile != null && htmlFile.exists() && htmlFile.isFile() && htmlFile.canRead()) {
                // The campaign keeps the absolute path, so a later call finds the file at the
                // first exists check.
                campaignEx.setAdHtml(htmlFile.getAbsolutePath());
                String templateUrl = StringDecoder.decodeString("") + htmlFile.getAbsolutePath();
                loadTemplate(templateUrl, campaignEx, loadMode);
                return;
            }
            handleError(new ErrorInfo(880013), requestKey, loadMode, campaignEx);
        } catch (Exception e2) {
            handleError(new ErrorInfo(880013), requestKey, loadMode, campaignEx);
        }
    }

    /**
     * Loads the local template into the splash view through SplashH5Loader; the html becomes ready
     * either when the page finishes for campaigns without a template mark, or on load result 1 for
     * those with one.
     */
    private void loadTemplate(String randomUrl, final CampaignEx campaignEx, final int loadMode) {
        SplashH5Loader.LoadParams loadParams = new SplashH5Loader.LoadParams();
        loadParams.setUnitId(unitId);
        loadParams.setPlacementId(placementId);
        loadParams.setCampaign(campaignEx);
        loadParams.setUrl(randomUrl);
        loadParams.setTemplateFlag(bidding);
        loadParams.setShowType(requestType);

        SplashH5Loader.LoadCallback callback = new SplashH5Loader.LoadCallback() {
            @Override
            public final void onPageFinished() {
                if (!campaignEx.isHasMBTplMark()) {
                    onH5Ready(SplashLoader.this, campaignEx, loadMode);
                }
            }

            @Override
            public final void onLoadResult(int code) {
                if (code == 1) {
                    onH5Ready(SplashLoader.this, campaignEx, loadMode);
                } else {
                    // Any other load result code fails with 880009 through reportLoadError.
                    reportLoadError(SplashLoader.this, StringDecoder.decodeString(""), loadMode, campaignEx);
                }
            }

            @Override
            public final void onLoadError(String message) {
                reportLoadError(SplashLoader.this, message, loadMode, campaignEx);
            }
        };
        SplashH5Loader.InstanceHolder.getInstance().loadSplash(splashView, loadParams, callback);
    }

    /**
     * The listener is kept in a field and registered with the video cache for a one-campaign list;
     * a video already cached marks the view ready and checks readiness at once, otherwise the
     * download starts.
     */
    private void loadVideo(final CampaignEx campaignEx, final int loadMode) {
        videoListener = new VideoDownloadListener() {
            @Override
            public final void onSuccess(String unitId) {
                // Success is posted as message 3 so the readiness check runs on the handler's
                // thread.
                getSplashView(SplashLoader.this).setVideoReady(true);
                Message msg = Message.obtain();
                msg.obj = campaignEx;
                msg.what = 3;
                getHandler(SplashLoader.this).sendMessage(msg);
            }

            @Override
            public final void onFailed(String message, String detail) {
                // Failure reports 880004 directly and also posts message 2 with failure type 1.
                getSplashView(SplashLoader.this).setVideoReady(false);
                ErrorInfo err = new ErrorInfo(880004);
                err.setMessage(message);
                reportError(SplashLoader.this, err, getRequestKey(SplashLoader.this), getLoadMode(SplashLoader.this), campaignEx);
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decodeString(""), campaignEx);
                bundle.putString(StringDecoder.decodeString(""), message);
                bundle.putInt(StringDecoder.decodeString(""), 1);
                msg.obj = bundle;
                msg.what = 2;
                getHandler(SplashLoader.this).sendMessage(msg);
            }
        };
        CopyOnWriteArrayList<CampaignEx> campaignExes = new CopyOnWriteArrayList<>();
        campaignExes.add(campaignEx);
        VideoDownloadManager.getInstance().createUnitCache(context, unitId, campaignExes, 297, videoListener);
        boolean isReady = VideoDownloadManager.getInstance().isReady(297, unitId, campaignEx.isBidCampaign());
        if (!isReady) {
            VideoDownloadManager.getInstance().load(unitId);
        } else {
            splashView.setVideoReady(true);
            notifyAdReady(campaignEx, loadMode);
        }
    }

    /**
     * Dynamic-view zips go through ResourceDownloader and only report the outcome; other zips go
     * through H5DownLoadManager, whose success posts message 1 to load the template.
     */
    private void downloadZip(final CampaignEx campaignEx, final int loadMode) {
        if (campaignEx.isDynamicView()) {
            ResourceDownloader.download(5, "", campaignEx.getAdZip(),
                    new ResourceDownloader.Listener() {

                        @Override
                        public final void onFailed(String url, DownloadError error) {
                            try {
                                String failMsg = error != null && error.getException() != null ? error.getException().getMessage() : "";

                                reportResourceResult(SplashLoader.this, campaignEx, url, false, failMsg);
                            } catch (Exception e) {
                                if (MBridgeConstans.DEBUG) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public final void onSuccess(String url, String absPath, String savePath, String sign, boolean isH265) {
                            // No resource report is sent when the download reports isH265.
                            if (!isH265) {
                                reportResourceResult(SplashLoader.this, campaignEx, url, true, "");
                            }
                        }
                    }, campaignEx);
        } else {
            zipListener = new H5DownLoadManager.ZipDownloadListener() {
                @Override
                public final void onSuccess(String requestUrl, String savePath, boolean isH265) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = campaignEx;
                    msg.arg1 = loadMode;
                    getHandler(SplashLoader.this).sendMessage(msg);
                    if (!isH265) {
                        String oldUrl = campaignEx != null ? campaignEx.getAdZip() : "";
                        reportResourceResult(SplashLoader.this, campaignEx, oldUrl, true, "");
                    }
                }

                @Override
                public final void onFailed(String requestUrl, String msg) {
                    // The failure is reported as 880006 and also posted as message 2 with failure
                    // type 2.
                    ErrorInfo err = new ErrorInfo(880006);
                    reportError(SplashLoader.this, err, getRequestKey(SplashLoader.this), loadMode, campaignEx);
                    Message message = Message.obtain();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StringDecoder.decodeString(""), campaignEx);
                    bundle.putString(StringDecoder.decodeString(""), requestUrl);
                    bundle.putInt(StringDecoder.decodeString(""), 2);
                    message.obj = bundle;
                    getHandler(SplashLoader.this).sendMessage(message);
                    reportResourceResult(SplashLoader.this, campaignEx, msg, false, requestUrl);
                }
            };

            ReportParams params = new ReportParams();
            params.setAdType(297);
            params.setSessionType(2);
            params.setCurrentCampaign(campaignEx);
            // The page count comes from the campaign's AAB entity, or 0 without one.
            params.setPageCount(campaignEx.getAabEntity() != null ? campaignEx.getAabEntity().h3c : 0);
            H5DownLoadManager.getInstance().downloadH5Res(params, campaignEx.getAdZip(), zipListener);
        }
    }

    /**
     * Sends a category-2 notice with result 1 for success or 3 for failure plus its reason; the
     * html type and request id notice are added only for a non-null campaign, and any exception is
     * dropped, logged only in debug builds.
     */
    public static void reportResourceResult(SplashLoader source, CampaignEx campaignEx, String H5Url, boolean success, String failNoticeUrl) {
        try {
            ReportNotice nBeanNotice = new ReportNotice();
            nBeanNotice.setCategory(2);
            nBeanNotice.setKey(StringDecoder.decodeString(""));
            if (campaignEx != null) {
                nBeanNotice.setHtmlType(campaignEx.isMraid() ? ReportNotice.TYPE_MRAID : ReportNotice.TYPE_NON_MRAID);
                nBeanNotice.setRequestIdNotice(campaignEx.getRequestIdNotice());
            }
            nBeanNotice.addParam(StringDecoder.decodeString(""), H5Url);
            nBeanNotice.addParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            if (success) {
                nBeanNotice.setResult(1);
            } else {
                nBeanNotice.setResult(3);
                nBeanNotice.setReason(failNoticeUrl);
            }
            ReportCacheManager.getInstance().reportImpression(nBeanNotice, campaignEx);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Starts a load; a previous load's result must have been delivered or it is abandoned, since
     * finished is cleared here.
     */
    public final void load(String requestKey, int loadMode) {
        finished = false;
        this.requestKey = requestKey;
        this.loadMode = loadMode;
        CampaignEx cachedResource = SplashCampaignHelper.getCachedCampaign(
                splashView, placementId, unitId,
                requestKey, bidding, requestType,
                false, false);
        long cacheTimestamp = cachedResource != null ? cachedResource.getTimestamp() : 0;
        // When the settings load mode is 1, a load in another mode shows a cached campaign at
        // once, without a timeout or a request.
        if (setting.getLoadMode() == 1 && loadMode != 1 && cachedResource != null) {
            showCampaign(cachedResource, loadMode);
            return;
        }
        pendingLoad = true;
        // Load mode 1 takes its timeout in seconds from the first entry of
        // setting.getBlockedTypes(), e.g. 5 gives 5000 ms, or 30000 ms when the list is empty.
        if (loadMode == 1) {
            List<Integer> preloadCacheTimeList = setting.getBlockedTypes();
            if (preloadCacheTimeList != null && preloadCacheTimeList.size() > 0) {
                timeout = preloadCacheTimeList.get(0) * 1000;
            } else {
                timeout = 30 * 1000;
            }
        } else if (customTimeout <= 0) {
            timeout = setting.getTimeoutMs();
        } else {
            timeout = customTimeout;
        }
        // A cached campaign is also used when there is no request key, it has a positive timestamp
        // and it is no older than setting.getTimeout() seconds, e.g. with 1800 a campaign cached
        // 600000 ms ago is within 1800000 ms and is shown.
        boolean useCachedAd = setting != null && cacheTimestamp > 0 && TextUtils.isEmpty(requestKey)
                && (System.currentTimeMillis() - cacheTimestamp <= (setting.getTimeout() * 1000));

        if (useCachedAd) {
            showCampaign(cachedResource, loadMode);
            return;
        }
        // The timeout is scheduled before the request so it covers the whole request and asset
        // preparation.
        scheduleTimeout(timeout);
        requestAd(context, requestKey, loadMode);
    }

    /**
     * Picks the view type for the campaign, then reports it ready if its assets already are,
     * otherwise starts preparing them.
     */
    private void showCampaign(CampaignEx campaignEx, int loadMode) {
        if (splashView != null) {
            splashView.setDynamicView(false);
        }
        if (campaignEx.isDynamicView()) {
            loadImage(campaignEx, loadMode);
        } else {
            MBSplashView splashView = this.splashView;
            if (splashView != null) {
                splashView.setSplashWebView();
            }
        }
        if (SplashCampaignHelper.isReady(splashView, campaignEx)) {
            notifyAdReady(campaignEx, loadMode);
        } else {
            preloadAssets(campaignEx, loadMode);
        }
    }

    /**
     * After this the listener is null, so later outcomes of a load in progress notify nobody.
     */
    public final void release() {
        if (splashListener != null) {
            splashListener = null;
        }
        if (videoListener != null) {
            videoListener = null;
        }
        if (zipListener != null) {
            zipListener = null;
        }
    }

    // Checks the first campaign of the response and shows it, or reports why nothing can be shown
    public static void handleUnitResponse(SplashLoader source, CampaignUnit campaignUnit, int loadMode, String adSourceId, String requestId) {
        // Only the first ad of the response is examined; an empty list throws here, which the
        // request callback turns into 880003.
        List<CampaignEx> filteredCampaigns = null;
        CampaignEx campaignEx = null;
        if (campaignUnit != null && campaignUnit.getAds() != null) {
            filteredCampaigns = new ArrayList<>();
            CampaignEx ad = campaignUnit.getAds().get(0);
            ad.setCampaignUnitId(source.unitId);
            // The campaign is saved on a separate thread so the response handling does not wait
            // for it.
            new Thread(new SaveCampaignTask(source, ad)).start();
            source.sessionId = campaignUnit.getSessionId();
            // Ads with offer type 99 or with neither zip nor html are skipped, leaving the
            // filtered list empty.
            if (ad.getOfferType() != 99
                    && (!TextUtils.isEmpty(ad.getAdZip()) || !TextUtils.isEmpty(ad.getAdHtml()))) {
                if (NumberUtils.isRtinsCampaign(ad)) {
                    // Rtins type 1 means the ad's package is installed, 2 that it is not.
                    ad.setRtinsType(NumberUtils.isAppInstalled(source.context, ad.getPackageName()) ? 1 : 2);
                }
                boolean isCampaignAvailable = CommonHelper.isCampaignAvailable(source.context, ad);
                if (!isCampaignAvailable) {
                    NumberUtils.reportFilter(source.unitId, ad, CommonConstants.FILTER_UNAVAILABLE);
                    source.failReason = StringDecoder.decodeString("");
                } else {
                    filteredCampaigns.add(ad);
                }
                // The campaign is reported whether or not it passed the availability check.
                try {
                    CommonHelper.reportCampaign(ad, source.context, null,
                        new SplashReportCallback(source, ad, null));
                } catch (Exception e1) {
                    if (MBridgeConstans.DEBUG) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        if (filteredCampaigns != null && filteredCampaigns.size() > 0) {
            try {
                int count = ++source.retryCount;
                CampaignSettings setting = source.setting;
                if (setting == null || count > setting.getDisplayMode()) {
                    source.retryCount = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            campaignEx = filteredCampaigns.get(0);
            // A campaign without a zip and whose html is missing or lacks the marker string is
            // treated as MRAID without the template mark; anything else gets the template mark and
            // is not MRAID.
            if (TextUtils.isEmpty(campaignEx.getAdZip())
                && (TextUtils.isEmpty(campaignEx.getAdHtml())
                    || !campaignEx.getAdHtml().contains(StringDecoder.decodeString("")))) {
                campaignEx.setHasMBTplMark(false);
                campaignEx.setIsMraid(true);
            } else {
                campaignEx.setHasMBTplMark(true);
                campaignEx.setIsMraid(false);
            }
            source.showCampaign(campaignEx, loadMode);
        } else {
            // The error is 880021 with a message when failReason contains the marker set for
            // unavailable campaigns, otherwise 880003.
            ErrorInfo err = source.failReason.contains(StringDecoder.decodeString(""))
                ? new ErrorInfo(880021, StringDecoder.decodeString(""))
                : new ErrorInfo(880003);
            CampaignEx adResponse = campaignUnit != null
                && campaignUnit.getAds() != null && campaignUnit.getAds().size() != 0
                ? campaignUnit.getAds().get(0)
                : campaignEx;
            source.handleError(err, requestId, loadMode, adResponse);
        }
    }

    /**
     * Static helpers from here on give the anonymous callbacks and other classes of the package
     * access to the loader's private state and methods.
     */
    public static void reportError(SplashLoader source, ErrorInfo err,
            String requestKey, int loadMode, CampaignEx c) {
        source.handleError(err, requestKey, loadMode, c);
    }

    /**
     * Reports template load errors as 880009 under the loader's current request key.
     */
    public static void reportLoadError(SplashLoader source, String reason, int loadMode, CampaignEx c) {
        ErrorInfo err = new ErrorInfo(880009);
        err.setMessage(reason);
        source.handleError(err, source.requestKey, loadMode, c);
    }

    public static void onCampaignReady(SplashLoader source, CampaignEx campaignEx, int loadMode) {
        source.notifyAdReady(campaignEx, loadMode);
    }

    public static void onTemplateReady(SplashLoader source, String url, CampaignEx c, int loadMode) {
        source.loadTemplate(url, c, loadMode);
    }

    /**
     * Both onPageFinished and onLoadResult can call this; the view's H5 flag lets only the first
     * one trigger the readiness check.
     */
    public static void onH5Ready(SplashLoader source, CampaignEx campaignEx, int loadMode) {
        if (!source.splashView.isH5Ready()) {
            source.splashView.setH5Ready(true);
            source.notifyAdReady(campaignEx, loadMode);
        }
    }

    public static void resetRetryCount(SplashLoader source) {
        source.retryCount = 0;
    }

    public static Context getContext(SplashLoader source) {
        return source.context;
    }

    public static String getUnitId(SplashLoader source) {
        return source.unitId;
    }

    public static String getRequestKey(SplashLoader source) {
        return source.requestKey;
    }

    public static Handler getHandler(SplashLoader source) {
        return source.handler;
    }

    public static int getLoadMode(SplashLoader source) {
        return source.loadMode;
    }

    public static MBSplashView getSplashView(SplashLoader source) {
        return source.splashView;
    }

    /**
     * Returns the value it stores.
     */
    public static String setResponseId(SplashLoader source, String responseId) {
        source.responseId = responseId;
        return responseId;
    }

    public static List setCampaigns(SplashLoader source, List campaigns) {
        source.campaigns = campaigns;
        return campaigns;
    }

    public static String getTag() {
        return TAG;
    }
}
