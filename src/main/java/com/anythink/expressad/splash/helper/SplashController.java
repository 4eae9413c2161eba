/*
 * Drives loading of one splash offer. handleResponse keeps the response's first unit if it passes
 * the checks, sets native or H5 mode on it, and starts whatever preparation the offer needs: page
 * resource cache, HTML wrapper file, video download, image preload or native view. Listener and
 * task classes report back through the static deliver methods and the main-looper handler.
 * Outcomes end in showOffer or notifyListenerError, where the finished flag lets only the first
 * one reach the listener and cancels any posted timeout. The setters should run before
 * handleResponse, because loading reads them as it starts.
 */
package com.anythink.expressad.splash.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.expressad.config.ConfigEntry;
import com.anythink.expressad.foundation.constants3.AdSession2;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.util.AdReportUtils;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.splash.info.SplashAdModel;
import com.anythink.expressad.splash.listener.SplashLoadListener;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.splash.view.ImageLoadCallback;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.cache.VideoCacheManager;
import com.anythink.expressad.videocommon.listener.VideoDownloadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

public final class SplashController {
    /**
     * Message codes for the handler. ResourceLoadListener and VideoLoadListener post the literal
     * values 1, 2 and 3 rather than these constants.
     */
    private static final int MSG_RESOURCE_READY = 1;
    private static final int MSG_LOAD_ERROR = 2;
    private static final int MSG_VIDEO_READY = 3;
    private static String tag = StringDecoder.decodeString("");

    private String sessionId;
    private String requestId;
    /**
     * The public handleResponse sets this to 2. The handler reads it as the state when a
     * video-ready message arrives.
     */
    private int loadState;
    /**
     * Set by filterOffers when AdReportUtils.canShow rejects a unit, and checked by handleResponse
     * to choose between error codes 880021 and 880003. No shown code clears it, so a value left by
     * an earlier response still counts.
     */
    private String errorMessage = "";
    private String extraInfo = "";
    private int retryCount;
    private int requestType;
    private boolean cacheEnabled;
    private int orientation;
    private List<Campaign2> offerList;
    private ConfigEntry config;
    /**
     * Set by showOffer just before success is reported to the listener.
     */
    public Campaign2 currentOffer;
    public boolean muted = false;
    private ResourceCache.LoadListener resourceListener;
    private VideoDownloadListener videoListener;
    private SplashLoadListener listener;
    private ATSplashView splashView;
    private Context context;
    private int width;
    private int height;
    /**
     * True once the listener has been told of success or failure; showOffer and
     * notifyListenerError return early while it is set. It is volatile because some results arrive
     * off the main thread, such as ResourceCacheTask's error path on a worker thread.
     */
    private volatile boolean finished;
    /**
     * When true, the next dispatchResult call is swallowed and the flag cleared, so exactly one
     * result is skipped.
     */
    private boolean suppressCallback;
    private String placementId;
    private String adUnitId;

    /**
     * Bound to the main looper, so results posted from loader callbacks are processed on the UI
     * thread where the view is touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_RESOURCE_READY: {
                    Object obj = message.obj;
                    int position = message.arg1;
                    if (obj instanceof Campaign2) {
                        Campaign2 offer = (Campaign2) obj;
                        deliverH5Request(SplashController.this, ResourceCache.getInstance().getLocalPath(offer.getPageUrl()), offer, position);
                    }
                    return;
                }
                case MSG_LOAD_ERROR: {
                    Object obj = message.obj;
                    try {
                        if (obj instanceof Bundle) {
                            Bundle bundle = (Bundle) obj;
                            int flag = bundle.getInt(StringDecoder.decodeString(""));
                            String errorStr = bundle.getString(StringDecoder.decodeString(""));
                            Campaign2 offer = (Campaign2) bundle.getSerializable(StringDecoder.decodeString(""));
                            // Flag 1 comes from VideoLoadListener and gives 880004. Flag 2 comes
                            // from ResourceLoadListener and gives 880006. Any other value gives
                            // 880027, including 0, which Bundle.getInt returns for a missing key.
                            int errorCode = flag == 1 ? 880004 : (flag == 2 ? 880006 : 880027);
                            ErrorInfo err = new ErrorInfo(errorCode);
                            err.setMessage(errorStr);
                            getSessionId(SplashController.this);
                            getLoadState(SplashController.this);
                            deliverError(SplashController.this, err, offer);
                        }
                    } catch (Exception e) {
                        ErrorInfo err = new ErrorInfo(880024);
                        err.setCause(e);
                        getSessionId(SplashController.this);
                        getLoadState(SplashController.this);
                        deliverError(SplashController.this, err, null);
                    }
                    return;
                }
                case MSG_VIDEO_READY: {
                    Object obj = message.obj;
                    if (obj instanceof Campaign2) {
                        Campaign2 offer = (Campaign2) obj;
                        // Sent by VideoLoadListener on success. The offer is shown with the
                        // controller's current load state, since the listener does not carry the
                        // state its load began with.
                        deliverOffer(SplashController.this, offer, getLoadState(SplashController.this));
                    }
                    return;
                }
            }
        }
    };

    /**
     * Reports timeout error 880010 without an offer. cancelTimeout removes it whenever showOffer
     * or notifyListenerError settles the load first.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            ErrorInfo err = new ErrorInfo(880010);
            getSessionId(SplashController.this);
            getLoadState(SplashController.this);
            deliverError(SplashController.this, err, null);
        }
    };
    private long timeoutMillis;
    private long createTime;

    public SplashController(String placementId, String unitId, long timeoutMillis) {
        this.context = SdkCore.getInstance().getAppContext();
        this.placementId = placementId;
        this.adUnitId = unitId;
        this.timeoutMillis = timeoutMillis;
    }

    private static void noOpStatic() {
    }

    private static void noOpStaticTwo() {
    }

    private static void noOpStaticThree() {
    }

    /**
     * Whichever of the timeout and a real result runs first wins, since the finished flag turns
     * every later result into a no-op.
     */
    private void scheduleTimeout(long delayMillis) {
        handler.postDelayed(timeoutTask, delayMillis);
    }

    private boolean isCacheEnabled() {
        return cacheEnabled;
    }

    private int getOrientation() {
        return orientation;
    }

    /**
     * Returns null when the response has no units. Otherwise it returns a list holding at most the
     * first unit. That unit always gets this ad unit id, and requestId is taken from the
     * response's placement id even if the unit is then rejected. Template type 99, or an offer
     * with neither a page URL nor an HTML URL, yields an empty list. An offer refused by
     * AdReportUtils.canShow is dropped, and errorMessage is set.
     */
    private List<Campaign2> filterOffers(CampaignData camp) {
        List<Campaign2> offers = null;
        if (camp != null && camp.units != null && camp.units.size() != 0) {
            offers = new ArrayList<>();
            Campaign2 offer = camp.units.get(0);
            offer.setUnitId(this.adUnitId);
            this.requestId = camp.getPlacementId();
            if (offer.getTemplateType() == 99) {
                return offers;
            }
            if (TextUtils.isEmpty(offer.getPageUrl()) && TextUtils.isEmpty(offer.getHtmlUrl())) {
                return offers;
            }
            if (CommonUtils.isAdValid(offer)) {
                // Install state is 1 when the offer's package is already installed and 2
                // otherwise. It is set only for offers that CommonUtils.isAdValid accepts.
                int installed = 2;
                if (CommonUtils.isPackageInstalled(context, offer.getPackageName())) {
                    installed = 1;
                }
                offer.setInstallState(installed);
            }
            if (AdReportUtils.canShow(context, offer)) {
                offers.add(offer);
            } else {
                this.errorMessage = StringDecoder.decodeString("");
            }
        }
        return offers;
    }

    /**
     * The readiness check comes before the finished check. An offer the view is not yet ready for
     * therefore leaves the load open for a later loader callback to call this again.
     */
    private void showOffer(Campaign2 offer, int state) {
        if (!SplashImageUtils.isViewReady(splashView, offer)) return;
        if (finished) return;
        cancelTimeout();
        currentOffer = offer;
        finished = true;
        if (listener != null) {
            listener.onLoadSuccess(offer, state);
        }
    }

    /**
     * The offer is attached to the error before reporting. A null error still reaches onLoadFailed
     * when a listener is set.
     */
    private void notifyListenerError(ErrorInfo err, Campaign2 offer) {
        if (finished) return;
        cancelTimeout();
        finished = true;
        if (err != null) {
            err.setListener(offer);
        }
        if (listener != null) {
            listener.onLoadFailed(err);
        }
    }

    /**
     * On image success, a native offer marks its images ready and builds its native view, and then
     * showOffer is tried for any offer. On failure, only native offers report 880027; an H5
     * offer's image failure is left to its other loaders.
     */
    private void preloadImage(Campaign2 offer, int state) {
        SplashImageUtils.preloadImages(splashView, offer, new ImageLoadCallback() {
            @Override
            public final void onSuccess() {
                if (offer.isNativeMode() && getSplashView(SplashController.this) != null) {
                    getSplashView(SplashController.this).setImageReady(true);
                    deliverNativeRequest(SplashController.this, offer, state);
                }
                deliverOffer(SplashController.this, offer, state);
            }

            @Override
            public final void onFailure() {
                if (offer.isNativeMode() && getSplashView(SplashController.this) != null) {
                    getSplashView(SplashController.this).setImageReady(false);
                    ErrorInfo err = new ErrorInfo(880027);
                    getSessionId(SplashController.this);
                    deliverError(SplashController.this, err, offer);
                }
            }
        });
    }

    private void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Both error paths, listener callbacks and internal checks, pass through here so that
     * suppressCallback can skip a single result.
     */
    private void dispatchResult(ErrorInfo err, Campaign2 offer) {
        if (suppressCallback) {
            suppressCallback = false;
            return;
        }
        notifyListenerError(err, offer);
    }

    /**
     * Wraps a message from the H5 loader as error 880009.
     */
    private void reportErrorMessage(String error, Campaign2 offer) {
        ErrorInfo err = new ErrorInfo(880009);
        err.setMessage(error);
        dispatchResult(err, offer);
    }

    public static String getTag() {
        return tag;
    }

    /**
     * The controller's settings are passed as follows: cacheEnabled as allow-skip, orientation as
     * the countdown, and muted as load-on-ready. OfferLoadListener then reports the page result
     * with the same state.
     */
    private void startRequest(String resource, Campaign2 offer, int state) {
        SplashH5Loader.SplashH5Params params = new SplashH5Loader.SplashH5Params();
        params.setUnitId(this.adUnitId);
        params.setPlacementId(this.placementId);
        params.setCampaign(offer);
        params.setUrl(resource);
        params.setAllowSkip(this.cacheEnabled);
        params.setCountdown(this.orientation);
        params.setLoadOnReady(this.muted);

        OfferLoadListener h5Listener = new OfferLoadListener(this, offer, state);

        SplashH5Loader.SingletonHolder.getInstance().loadH5Page(this.splashView, params, h5Listener);
    }

    /**
     * Registers the offer with the video cache under type 297 and this unit id. If its video is
     * already ready, the view is marked and showOffer is tried at once. Otherwise the download
     * starts and VideoLoadListener reports back.
     */
    private void startVideoLoad(Campaign2 offer, int state) {
        videoListener = new VideoLoadListener(this, offer);
        CopyOnWriteArrayList<Campaign2> campaigns = new CopyOnWriteArrayList<>();
        campaigns.add(offer);
        VideoCacheManager.getInstance().addCampaigns(adUnitId, campaigns, 297, videoListener);
        boolean isFresh = VideoCacheManager.getInstance().isVideoReady(297, adUnitId, offer.getRequestId());
        if (!isFresh) {
            VideoCacheManager.getInstance().startLoad(adUnitId);
        } else {
            splashView.setVideoReady(true);
            showOffer(offer, state);
        }
    }

    /**
     * Native offers are skipped. The page URL's cache result reaches the handler through
     * ResourceLoadListener.
     */
    private void requestResource(Campaign2 offer, int state) {
        if (offer.isNativeMode()) return;
        resourceListener = new ResourceLoadListener(this, offer, state);
        AdSession2 session = new AdSession2();
        session.setDefaultAdType();
        session.markReady();
        session.setCampaign(offer);
        session.setOrientation(offer.getDisplayInfo() != null ? offer.getDisplayInfo().orientation : 0);
        ResourceCache.getInstance().load(offer.getPageUrl(), resourceListener);
    }

    /**
     * Clears the view's resource state, then starts each loader the offer has a URL for. A native
     * offer starts none of them here.
     */
    private void prepareOffer(Campaign2 offer, int state) {
        splashView.clearResState();
        if (!TextUtils.isEmpty(offer.getPageUrl()) && !offer.isNativeMode()) {
            requestResource(offer, state);
        }
        if (!offer.isNativeMode()) {
            if (!TextUtils.isEmpty(offer.getHtmlUrl())) {
                submitCacheTask(offer, state);
            }
            if (!TextUtils.isEmpty(offer.getVideoUrl())) {
                startVideoLoad(offer, state);
            }
            if (!TextUtils.isEmpty(offer.getImageUrl())) {
                preloadImage(offer, state);
            }
        }
    }

    /**
     * Writing the HTML wrapper file is kept off the main thread by posting it to the dispatcher's
     * worker.
     */
    private void submitCacheTask(Campaign2 offer, int state) {
        ThreadDispatcher.getInstance().post(new ResourceCacheTask(this, offer, state));
    }

    /**
     * Only native-mode offers get a native view. Up to seven query parameters of the page URL
     * override display settings. A value that Integer.parseInt rejects skips the remaining
     * overrides, but the view is still built with what was already set. The last parameter maps 0
     * to 0 and any other number to 1; for example, 3 gives 1.
     */
    private void fetchOffer(Campaign2 offer, int state) {
        if (!offer.isNativeMode()) return;
        SplashAdModel.Builder builder = new SplashAdModel.Builder();
        builder.setUnitId(adUnitId).setPlacementId(placementId).setCacheEnabled(cacheEnabled).setCampaign(offer).setOrientation(orientation).setRequestType(requestType);
        try {
            if (!TextUtils.isEmpty(offer.getPageUrl())) {
                Uri uri = Uri.parse(offer.getPageUrl());
                String p1 = uri.getQueryParameter(StringDecoder.decodeString(""));
                String p2 = uri.getQueryParameter(StringDecoder.decodeString(""));
                String p3 = uri.getQueryParameter(StringDecoder.decodeString(""));
                String p4 = uri.getQueryParameter(StringDecoder.decodeString(""));
                String p5 = uri.getQueryParameter(StringDecoder.decodeString(""));
                String p6 = uri.getQueryParameter(StringDecoder.decodeString(""));
                String p7 = uri.getQueryParameter(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(p1)) {
                    builder.setShowType(Integer.parseInt(p1));
                }
                if (!TextUtils.isEmpty(p2)) {
                    builder.setCloseType(Integer.parseInt(p2));
                }
                if (!TextUtils.isEmpty(p3)) {
                    builder.setCountdown(Integer.parseInt(p3));
                }
                if (!TextUtils.isEmpty(p4)) {
                    builder.setClickType(Integer.parseInt(p4));
                }
                if (!TextUtils.isEmpty(p5)) {
                    builder.setLayoutType(Integer.parseInt(p5));
                }
                if (!TextUtils.isEmpty(p6)) {
                    builder.setPositionType(Integer.parseInt(p6));
                }
                if (!TextUtils.isEmpty(p7)) {
                    builder.setSkipEnabled(Integer.parseInt(p7) == 0 ? 0 : 1);
                }
            }
        } catch (Throwable t) {
            t.getMessage();
        }
        SplashSingleton.SingletonHolder.getInstance();
        SplashNativeViewFactory.createSplashNativeView(
                splashView,
                new SplashAdModel(builder),
                new NativeViewListener(this, offer, state)
        );
    }

    /**
     * Same flow as the public handleResponse, but with a caller-given state, and it does not reset
     * finished, sessionId or loadState.
     */
    private void handleResponse(CampaignData data, int state) {
        List<Campaign2> offerList = filterOffers(data);
        if (offerList == null || offerList.size() <= 0) {
            ErrorInfo err;
            if (errorMessage.contains(StringDecoder.decodeString(""))) {
                err = new ErrorInfo(880021, StringDecoder.decodeString(""));
            } else {
                err = new ErrorInfo(880003);
            }
            Campaign2 offer = null;
            if (data != null && data.units != null && data.units.size() != 0) {
                offer = data.units.get(0);
            }
            dispatchResult(err, offer);
            return;
        }
        incrementRetry();
        StringDecoder.decodeString("");
        offerList.size();
        Campaign2 offer = offerList.get(0);
        if (TextUtils.isEmpty(offer.getPageUrl())) {
            if (TextUtils.isEmpty(offer.getHtmlUrl()) || !offer.getHtmlUrl().contains(StringDecoder.decodeString(""))) {
                offer.setH5Mode(false);
                offer.setNativeMode(true);
            } else {
                offer.setH5Mode(true);
                offer.setNativeMode(false);
            }
        } else {
            offer.setH5Mode(true);
            offer.setNativeMode(false);
        }
        if (splashView != null) {
            splashView.setDynamicView(false);
        }
        if (offer.isNativeMode()) {
            preloadImage(offer, state);
        } else if (splashView != null) {
            splashView.setSplashWebview();
        }
        if (SplashImageUtils.isViewReady(splashView, offer)) {
            showOffer(offer, state);
            return;
        }
        splashView.clearResState();
        if (!TextUtils.isEmpty(offer.getPageUrl()) && !offer.isNativeMode()) {
            requestResource(offer, state);
        }
        if (!offer.isNativeMode()) {
            if (!TextUtils.isEmpty(offer.getHtmlUrl())) {
                submitCacheTask(offer, state);
            }
            if (!TextUtils.isEmpty(offer.getVideoUrl())) {
                startVideoLoad(offer, state);
            }
            if (!TextUtils.isEmpty(offer.getImageUrl())) {
                preloadImage(offer, state);
            }
        }
    }

    private void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * Counts successful responses and wraps to 0 once the count passes the config's retry limit,
     * or at once when no config is set. With a limit of 2, successive calls give 1, 2, 0.
     */
    private void incrementRetry() {
        try {
            retryCount++;
            if (config == null || retryCount > config.getRetryLimit()) {
                retryCount = 0;
            }
            StringDecoder.decodeString("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getExtra() {
        return extraInfo;
    }

    public final void setRequestType(int type) {
        requestType = type;
    }

    /**
     * Takes the height first and then the width.
     */
    public final void setSize(int h, int w) {
        height = h;
        width = w;
    }

    public final void setConfig(ConfigEntry e) {
        config = e;
    }

    /**
     * Entry point for a fresh load. It clears finished, empties sessionId and sets loadState to 2;
     * that 2 is also the state passed to every step below.
     */
    public final void handleResponse(CampaignData camp) {
        finished = false;
        sessionId = "";
        loadState = 2;
        List<Campaign2> offerList = filterOffers(camp);
        if (offerList == null || offerList.size() <= 0) {
            ErrorInfo err;
            // A rejection message left in errorMessage selects 880021 with a fixed message;
            // otherwise an empty or null list gives 880003. The first unit, when the response has
            // one, is attached even though it was rejected.
            if (errorMessage.contains(StringDecoder.decodeString(""))) {
                err = new ErrorInfo(880021, StringDecoder.decodeString(""));
            } else {
                err = new ErrorInfo(880003);
            }
            Campaign2 offer = null;
            if (camp != null && camp.units != null && camp.units.size() != 0) {
                offer = camp.units.get(0);
            }
            dispatchResult(err, offer);
            return;
        }
        incrementRetry();
        StringDecoder.decodeString("");
        offerList.size();
        Campaign2 offer = offerList.get(0);
        // Any page URL means H5 mode. Without one, H5 is chosen only when the HTML URL contains
        // the decoded marker, and native otherwise. For example, an empty page URL with an HTML
        // URL lacking the marker gives native mode.
        if (TextUtils.isEmpty(offer.getPageUrl())) {
            if (TextUtils.isEmpty(offer.getHtmlUrl()) || !offer.getHtmlUrl().contains(StringDecoder.decodeString(""))) {
                offer.setH5Mode(false);
                offer.setNativeMode(true);
            } else {
                offer.setH5Mode(true);
                offer.setNativeMode(false);
            }
        } else {
            offer.setH5Mode(true);
            offer.setNativeMode(false);
        }
        if (splashView != null) {
            splashView.setDynamicView(false);
        }
        // A native offer starts image preloading here, and its native view is built only after the
        // images load.
        if (offer.isNativeMode()) {
            preloadImage(offer, 2);
        } else if (splashView != null) {
            splashView.setSplashWebview();
        }
        // If the view already holds what this offer needs, the offer is shown at once and no
        // loader starts.
        if (SplashImageUtils.isViewReady(splashView, offer)) {
            showOffer(offer, 2);
            return;
        }
        splashView.clearResState();
        // An H5 offer may start the page cache, HTML file, video and image loads together. Each
        // completion calls showOffer, which succeeds once the view is ready, and the finished flag
        // ignores the rest.
        if (!TextUtils.isEmpty(offer.getPageUrl()) && !offer.isNativeMode()) {
            requestResource(offer, 2);
        }
        if (!offer.isNativeMode()) {
            if (!TextUtils.isEmpty(offer.getHtmlUrl())) {
                submitCacheTask(offer, 2);
            }
            if (!TextUtils.isEmpty(offer.getVideoUrl())) {
                startVideoLoad(offer, 2);
            }
            if (!TextUtils.isEmpty(offer.getImageUrl())) {
                preloadImage(offer, 2);
            }
        }
    }

    public final void setListener(SplashLoadListener l) {
        listener = l;
    }

    public final void setSplashView(ATSplashView v) {
        splashView = v;
    }

    public final void setMuted(boolean m) {
        muted = m;
    }

    public final String getOfferIdList() {
        return AdReportUtils.joinIds(offerList);
    }

    public final void setOrientation(int o) {
        orientation = o;
    }

    public final void setCacheEnabled(boolean c) {
        cacheEnabled = c;
    }

    /**
     * Dropping the listener means later results still run through showOffer and
     * notifyListenerError but reach nobody.
     */
    public final void release() {
        if (listener != null) {
            listener = null;
        }
        if (videoListener != null) {
            videoListener = null;
        }
        if (resourceListener != null) {
            resourceListener = null;
        }
    }

    public final Campaign2 getCurrentOffer() {
        return currentOffer;
    }

    private void handleOffer(Campaign2 offer, int state) {
        if (splashView != null) {
            splashView.setDynamicView(false);
        }
        if (offer.isNativeMode()) {
            preloadImage(offer, state);
        } else if (splashView != null) {
            splashView.setSplashWebview();
        }
        if (SplashImageUtils.isViewReady(splashView, offer)) {
            showOffer(offer, state);
            return;
        }
        splashView.clearResState();
        if (!TextUtils.isEmpty(offer.getPageUrl()) && !offer.isNativeMode()) {
            requestResource(offer, state);
        }
        if (!offer.isNativeMode()) {
            if (!TextUtils.isEmpty(offer.getHtmlUrl())) {
                submitCacheTask(offer, state);
            }
            if (!TextUtils.isEmpty(offer.getVideoUrl())) {
                startVideoLoad(offer, state);
            }
            if (!TextUtils.isEmpty(offer.getImageUrl())) {
                preloadImage(offer, state);
            }
        }
    }

    /**
     * Marks the H5 page ready at most once, so a second ready callback for the same view does
     * nothing.
     */
    private void handleH5Ready(Campaign2 offer, int state) {
        if (!splashView.isH5Ready()) {
            splashView.setH5Ready(true);
            showOffer(offer, state);
        }
    }

    /**
     * These static accessors and deliver methods give the package's listener and task classes
     * access to the controller's private state and steps.
     */
    public static void deliverH5Ready(SplashController ctrl, Campaign2 offer, int state) {
        ctrl.handleH5Ready(offer, state);
    }

    public static String getSessionId(SplashController ctrl) {
        return ctrl.sessionId;
    }

    public static int getLoadState(SplashController ctrl) {
        return ctrl.loadState;
    }

    public static ATSplashView getSplashView(SplashController ctrl) {
        return ctrl.splashView;
    }

    public static void deliverNativeRequest(SplashController ctrl, Campaign2 offer, int state) {
        ctrl.fetchOffer(offer, state);
    }

    public static Handler getHandler(SplashController ctrl) {
        return ctrl.handler;
    }

    public static void deliverOffer(SplashController ctrl, Campaign2 offer, int state) {
        ctrl.showOffer(offer, state);
    }

    public static void deliverError(SplashController ctrl, ErrorInfo err, Campaign2 offer) {
        ctrl.dispatchResult(err, offer);
    }

    public static void deliverErrorMessage(SplashController ctrl, String msg, Campaign2 offer) {
        ctrl.reportErrorMessage(msg, offer);
    }

    public static void deliverH5Request(SplashController ctrl, String url, Campaign2 offer, int state) {
        ctrl.startRequest(url, offer, state);
    }
}
