/*
 * Preloads reward-ad offers and their web pages, then tells the caller when a request can be shown
 * or has failed. preloadOffers stores a CacheState, a callback and the live offer list under one
 * unit-and-request key. It then starts, on the manager's own HandlerThread, loads of each offer's
 * video, template pages, cache URL and images. Every loader listener reports by posting a numbered
 * message to CacheHandler on that same thread. CacheHandler treats 100–106, 202 and 204 as
 * progress and asks OfferQueue whether the request can show, and treats 200, 201, 203 and 205 as
 * failures that narrow or end the request. Separately, loadWebView, loadSignalWebView and
 * loadBtWebView build bridge web views whose client classes write load results into StateCache and
 * report through BtLoadCallback or JSON status posted into a pool web view.
 */
package com.anythink.expressad.reward.control;

import format.KeyJoiner;
import logging.BuilderHelper;
import app.text.MiscUtils;
import app.strings.ReflectHelper;
import text.KeyBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.express.bridge2.ScriptBridge;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.atsignalcommon.base.BaseBridgeClient;
import com.anythink.expressad.atsignalcommon.base.BaseWebViewClient;
import com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneHolder;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.download.BitmapCache;
import com.anythink.expressad.foundation.image.download.BitmapLoadCallback;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.video.bt.bridge.BTJsBridge;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTRootLayout;
import com.anythink.expressad.video.signal.handler.JsSignalHandler;
import com.anythink.expressad.videocommon.VideoUtils;
import com.anythink.expressad.videocommon.base.OfferCallback;
import com.anythink.expressad.videocommon.cache.OfferQueue;
import com.anythink.expressad.videocommon.cache.PendingCache;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.cache.StateCache;
import com.anythink.expressad.videocommon.config2.CampaignConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class RewardCacheManager {
    /**
     * Codes 100 to 106 are progress or success messages and 200 to 205 are failures. handleMessage
     * and every listener below use the raw numbers rather than these constants, so changing a
     * value here does not change what is posted or how it is matched; only toErrorCode and
     * getStatusText read them.
     */
    private static final int MSG_SUCCESS = 100;
    private static final int MSG_READY = 101;
    private static final int MSG_PAGE_LOADED = 102;
    private static final int MSG_BT_READY = 103;
    private static final int MSG_CLOSED = 104;
    private static final int MSG_RESULT = 105;
    private static final int MSG_RESULT_END = 106;
    /**
     * Of the failure range, only 200, 201, 203 and 205 are treated as failures by handleMessage;
     * 202 and 204, which ImageLoadListener posts for failed images, fall into the progress group
     * and only trigger a canShow check.
     */
    private static final int MSG_FAILURE = 200;
    private static final int MSG_READY_FAILED = 201;
    private static final int MSG_PAGE_FAILED = 202;
    private static final int MSG_BT_FAILED = 203;
    private static final int MSG_CLOSE_FAILED = 204;
    private static final int MSG_RESULT_FAILED = 205;
    private static final int ROUTE_FIRST = 0;
    private static final int ROUTE_SECOND = 1;

    /**
     * Bound to the HandlerThread started in the constructor. Every loader listener posts here, so
     * all per-request bookkeeping in handleMessage runs on one thread in the order messages were
     * sent.
     */
    private final CacheHandler handler;
    /**
     * Static map from the unit-and-request key to its CacheState. preloadOffers writes it on the
     * caller's thread, while handleMessage reads, rewrites and removes entries on the handler
     * thread; an entry's presence is what lets a message be handled at all.
     */
    private static Map<String, CacheState> cacheStates;

    private static final String TAG = ReflectHelper.decodeString("");

    private final String urlPrefix = ReflectHelper
            .decodeString("");
    private final String urlSuffix = ReflectHelper.decodeString("");
    private final String defaultUrl = ReflectHelper
            .decodeString("");
    private ConcurrentHashMap<String, List<Campaign2>> offersByKey;
    private volatile List<WindVaneWebView> webViews = new ArrayList<>(6);
    /**
     * Cleared twice at the start of loadBtWebView and read back through isBtLoading.
     */
    private boolean btLoading;

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE and starts its
     * handler thread, the first time getInstance touches it, and only once per class loader.
     */
    public static final class SingletonHolder {
        private static final RewardCacheManager INSTANCE = new RewardCacheManager();

        private SingletonHolder() {
        }

        public static RewardCacheManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Client for a preloaded template page built by loadWebView. On the first page finish, and on
     * the first ready-state event, it posts a Base64 JSON status into the pool web view held in
     * webView, not into the view that loaded. It writes a load result to StateCache under
     * unitSuffix, campaignKey and instanceKey joined in that order, sets the cache record's loaded
     * flag and reports tracking for the offer; errors write false and post a code 2 status.
     */
    public static final class SignalWebViewClient extends BaseWebViewClient {
        private boolean pageFinished;
        private boolean readyHandled;
        /**
         * Fixed to false in the constructor, so none of the 287 branches below can run and every
         * event takes the 94 / trackLoad path.
         */
        private final boolean forceVideo;
        private final WindVaneWebView webView;
        private final String instanceKey;
        private final String unitSuffix;
        private final VideoUtils.VideoState cacheRecord;
        private final Campaign2 offer;
        /**
         * Echoed as the first field of every JSON status so the receiving page can match the
         * status to its request; loadWebView passes its sid here.
         */
        private String htmlTag;
        private boolean autoLoad;
        private String campaignKey;

        /**
         * loadWebView passes sid, pool, poolKey, unitId, cacheRecord, offer, videoFlag and the
         * chosen ad id, so the StateCache key becomes unitId, then that ad id, then poolKey, and
         * autoLoad carries videoFlag.
         */
        public SignalWebViewClient(final String htmlTag, final WindVaneWebView webView, final String instanceKey,
                                   final String unitSuffix, final VideoUtils.VideoState cacheRecord, final Campaign2 offer, final boolean autoLoad, final String campaignKey) {
            forceVideo = false;
            this.webView = webView;
            this.instanceKey = instanceKey;
            this.unitSuffix = unitSuffix;
            this.cacheRecord = cacheRecord;
            this.offer = offer;
            this.htmlTag = htmlTag;
            this.autoLoad = autoLoad;
            this.campaignKey = campaignKey;
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            // pageFinished lets this body run once; a later finish event in the same client, which
            // WebView may deliver more than once, is ignored entirely, including the payload
            // injection.
            if (!pageFinished) {
                // A URL containing the marker skips the status post, the StateCache write and
                // tracking, but still falls through to the payload injection and sets
                // pageFinished.
                if (!url.contains(ReflectHelper.decodeString(""))) {
                    if (webView != null) {
                        final JSONObject json = new JSONObject();
                        try {
                            // The status carries the tag and a nested object with code 1 and an
                            // empty message; the whole JSON is Base64-encoded without line breaks
                            // before ScriptBridge loads it into the pool web view.
                            json.put(ReflectHelper.decodeString(""), htmlTag);
                            final JSONObject status = new JSONObject();
                            status.put(ReflectHelper.decodeString(""), 1);
                            status.put(ReflectHelper.decodeString(""), "");
                            json.put(ReflectHelper.decodeString(""), status);
                            // JsBridgeSender.prepare is called right before each ScriptBridge call
                            // in this class.
                            JsBridgeSender.prepare();
                            ScriptBridge
                                    .loadUrlWithPayload(webView, ReflectHelper.decodeString(""), Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
                        } catch (final Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.getLocalizedMessage();
                            }
                        }
                    }
                    // onReceivedError and readyState build this same key, so a later error or a
                    // non-1 ready state overwrites this true result with false.
                    final StringBuilder keyBuilder = new StringBuilder();
                    BuilderHelper.append(keyBuilder, unitSuffix, "");
                    BuilderHelper.append(keyBuilder, campaignKey, "");
                    StateCache.getInstance().setResult(keyBuilder.append(instanceKey).toString(), true);
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                    }
                    // sid joins unitSuffix, the offer id, the ad id and instanceKey with
                    // separators; it sits outside the try, so a null offer throws out of the
                    // callback here.
                    final StringBuilder sidBuilder = new StringBuilder();
                    BuilderHelper.append(sidBuilder, unitSuffix, "");
                    final String sid = sidBuilder
                            .append(offer.getId()).append(ReflectHelper.decodeString("")).append(offer.getAdId())
                            .append(ReflectHelper.decodeString("")).append(instanceKey).toString();
                    // With forceVideo false, web offers go to trackStatus with code 94 and the
                    // campaign id, and other offers to trackLoad with the sid and autoLoad.
                    if (forceVideo) {
                        if (offer.isWebOffer()) {
                            VideoUtils.trackStatus(287, offer.getCampaignId(), cacheRecord);
                        } else {
                            VideoUtils.trackLoad(sid, cacheRecord, false, autoLoad);
                        }
                    } else {
                        if (offer.isWebOffer()) {
                            VideoUtils.trackStatus(94, offer.getCampaignId(), cacheRecord);
                        } else {
                            VideoUtils.trackLoad(sid, cacheRecord, false, autoLoad);
                        }
                    }
                }
                // Runs for the first finish whether or not the URL held the marker, so the page
                // receives the encoded payload once per client.
                JsBridgeSender.prepare();
                ScriptBridge.loadEncodedPayload(view);
                pageFinished = true;
            }
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String description,
                                          final String failingUrl) {
            // There is no once-only flag here, so each error rewrites the result to false, clears
            // the loaded flag and posts a code 2 status whose message is the WebView description.
            final StringBuilder keyBuilder = new StringBuilder();
            BuilderHelper.append(keyBuilder, unitSuffix, "");
            BuilderHelper.append(keyBuilder, campaignKey, "");
            StateCache.getInstance().setResult(keyBuilder.append(instanceKey).toString(), false);
            if (cacheRecord != null) {
                cacheRecord.setLoaded(false);
            }
            if (webView != null) {
                final JSONObject json = new JSONObject();
                try {
                    json.put(ReflectHelper.decodeString(""), htmlTag);
                    final JSONObject err = new JSONObject();
                    err.put(ReflectHelper.decodeString(""), 2);
                    err.put(ReflectHelper.decodeString(""), description);
                    json.put(ReflectHelper.decodeString(""), err);
                    JsBridgeSender.prepare();
                    ScriptBridge
                            .loadUrlWithPayload(webView, ReflectHelper.decodeString(""), Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
                } catch (final Exception e) {
                    if (ExpressConstants.enableFeature) {
                        e.getLocalizedMessage();
                    }
                }
            }
        }

        @Override
        public final void readyState(final WebView view, final int state) {
            // readyHandled gives one pass. The raw state is forwarded in the JSON status; state 1
            // then counts as ready and writes true, and every other value writes false and clears
            // the loaded flag.
            if (!readyHandled) {
                if (webView != null) {
                    final JSONObject json = new JSONObject();
                    try {
                        json.put(ReflectHelper.decodeString(""), htmlTag);
                        final JSONObject stateObj = new JSONObject();
                        stateObj.put(ReflectHelper.decodeString(""), state);
                        stateObj.put(ReflectHelper.decodeString(""), "");
                        json.put(ReflectHelper.decodeString(""), stateObj);
                        JsBridgeSender.prepare();
                        ScriptBridge
                                .loadUrlWithPayload(webView, ReflectHelper.decodeString(""), Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
                    } catch (final Exception e) {
                        if (ExpressConstants.enableFeature) {
                            e.getLocalizedMessage();
                        }
                    }
                }
                final StringBuilder sidBuilder = new StringBuilder();
                BuilderHelper.append(sidBuilder, unitSuffix, "");
                final String sid = sidBuilder
                        .append(offer.getId()).append(ReflectHelper.decodeString("")).append(offer.getAdId())
                        .append(ReflectHelper.decodeString("")).append(instanceKey).toString();
                // The four branches below make the identical trackLoad call, so neither forceVideo
                // nor isWebOffer changes tracking on a ready state.
                if (state == 1) {
                    final StringBuilder keyBuilder = new StringBuilder();
                    BuilderHelper.append(keyBuilder, unitSuffix, "");
                    BuilderHelper.append(keyBuilder, campaignKey, "");
                    StateCache.getInstance().setResult(keyBuilder.append(instanceKey).toString(), true);
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                    }
                    if (forceVideo) {
                        if (offer.isWebOffer()) {
                            VideoUtils.trackLoad(sid, cacheRecord, false, autoLoad);
                        } else {
                            VideoUtils.trackLoad(sid, cacheRecord, false, autoLoad);
                        }
                    } else {
                        if (offer.isWebOffer()) {
                            VideoUtils.trackLoad(sid, cacheRecord, false, autoLoad);
                        } else {
                            VideoUtils.trackLoad(sid, cacheRecord, false, autoLoad);
                        }
                    }
                } else {
                    // A non-ready state records failure but reports no tracking and posts no
                    // separate error status beyond the one above.
                    final StringBuilder keyBuilder = new StringBuilder();
                    BuilderHelper.append(keyBuilder, unitSuffix, "");
                    BuilderHelper.append(keyBuilder, campaignKey, "");
                    StateCache.getInstance().setResult(keyBuilder.append(instanceKey).toString(), false);
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(false);
                    }
                }
                readyHandled = true;
            }
        }
    }

    /**
     * Client for a signal web view built by loadSignalWebView. A 5000 ms timer started in the
     * constructor reports success even when the page never finishes. A real finish or ready event
     * cancels it and reports success, and load or SSL errors cancel both timers and report error
     * 880009. Results go to StateCache under unitId, campaignId and requestId in that order.
     */
    public static final class TimeoutWebViewClient extends BaseWebViewClient {
        private final boolean btMode;
        private final boolean autoLoad;
        private final BtLoadCallback callback;
        private final WindVaneWebView webView;
        private final String requestId;
        private final String unitId;
        private final String unitSuffix;
        private final Campaign2 offer;
        private final VideoUtils.VideoState cacheRecord;
        private CopyOnWriteArrayList<Campaign2> offers;
        private boolean pageFinished;
        private boolean readyHandled;
        private Handler timeoutHandler;
        private Runnable timeoutTask;
        private String campaignId;
        private long startTime;
        private final Runnable timeoutRunnable;
        private final Runnable retryRunnable;

        /**
         * loadSignalWebView passes its pool Handler as timeoutHandler, null as timeoutTask, btMode
         * as autoLoad, forceVideo as btMode, sid as campaignId, key as requestId and poolKey as
         * unitId. The StateCache key is therefore poolKey, sid, key, the same order its
         * construction-failure fallback uses.
         */
        public TimeoutWebViewClient(final Handler timeoutHandler, final Runnable timeoutTask, final boolean autoLoad,
                                    final boolean btMode, final String campaignId, final BtLoadCallback callback,
                                    final WindVaneWebView webView, final String requestId, final String unitSuffix, final String unitId,
                                    final VideoUtils.VideoState cacheRecord, final Campaign2 offer, final CopyOnWriteArrayList<Campaign2> offers,
                                    final long startTime) {
            this.timeoutHandler = timeoutHandler;
            this.timeoutTask = timeoutTask;
            this.autoLoad = autoLoad;
            this.btMode = btMode;
            this.campaignId = campaignId;
            this.callback = callback;
            this.webView = webView;
            this.requestId = requestId;
            this.unitId = unitId;
            this.unitSuffix = unitSuffix;
            this.cacheRecord = cacheRecord;
            this.offer = offer;
            this.offers = offers;
            this.startTime = startTime;
            // Fires 5000 ms after construction unless a page event or error removes it. Silence is
            // counted as success: the record is marked loaded, true is written, onSuccess is
            // called, and then the record's own web view is released, swallowing any release
            // failure. With a null callback or record only the release part can run.
            this.timeoutRunnable = new Runnable() {

                @Override
                public final void run() {
                    if (callback != null && cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                        final StringBuilder reason = new StringBuilder();
                        BuilderHelper.append(reason, unitId, "");
                        BuilderHelper.append(reason, campaignId, "");
                        StateCache.getInstance().setResult(reason.append(requestId).toString(), true);
                        ReflectHelper.decodeString("");
                        callback
                                .onSuccess();
                    }
                    if (cacheRecord != null) {
                        final WindVaneWebView wv = cacheRecord.getWebView();
                        if (wv != null) {
                            try {
                                wv.release();
                            } catch (final Exception e) {
                            }
                        }
                    }
                }
            };
            // Same body as timeoutRunnable, but posted by onPageFinished when the finished URL
            // holds the marker, giving the page another 5000 ms before success is assumed;
            // readyState and the error handlers cancel it.
            this.retryRunnable = new Runnable() {

                @Override
                public final void run() {
                    if (callback != null && cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                        final StringBuilder reason = new StringBuilder();
                        BuilderHelper.append(reason, unitId, "");
                        BuilderHelper.append(reason, campaignId, "");
                        StateCache.getInstance().setResult(reason.append(requestId).toString(), true);
                        ReflectHelper.decodeString("");
                        callback
                                .onSuccess();
                    }
                    if (cacheRecord != null) {
                        final WindVaneWebView wv = cacheRecord.getWebView();
                        if (wv != null) {
                            try {
                                wv.release();
                            } catch (final Exception e) {
                            }
                        }
                    }
                }
            };
            // A null timeoutHandler disables both timers, so success then depends on page events
            // alone.
            if (timeoutHandler != null) {
                timeoutHandler.postDelayed(timeoutRunnable, 5000L);
            }
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // Removed before the once-only check, so even a repeated finish event stops the
            // initial timer.
            if (timeoutHandler != null && timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            if (!pageFinished) {
                if (!url.contains(ReflectHelper.decodeString(""))) {
                    ReflectHelper.decodeString("");
                    final StringBuilder keyBuilder = new StringBuilder();
                    BuilderHelper.append(keyBuilder, unitId, "");
                    BuilderHelper.append(keyBuilder, campaignId, "");
                    StateCache.getInstance().setResult(keyBuilder.append(requestId).toString(), true);
                    // loadSignalWebView passes a null timeoutTask, so this removal only happens
                    // when another caller supplies one.
                    if (timeoutTask != null && timeoutHandler != null) {
                        timeoutHandler.removeCallbacks(timeoutTask);
                    }
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                    }
                    // autoLoad picks code 287 or 94 and isWebOffer picks trackStatus or
                    // trackStatusAlt; both receive the offer's campaign id and the record.
                    if (autoLoad) {
                        if (offer.isWebOffer()) {
                            VideoUtils.trackStatus(287, offer.getCampaignId(), cacheRecord);
                        } else {
                            VideoUtils.trackStatusAlt(287, offer.getCampaignId(), cacheRecord);
                        }
                    } else {
                        if (offer.isWebOffer()) {
                            VideoUtils.trackStatus(94, offer.getCampaignId(), cacheRecord);
                        } else {
                            VideoUtils.trackStatusAlt(94, offer.getCampaignId(), cacheRecord);
                        }
                    }
                    if (callback != null) {
                        callback
                                .onSuccess();
                    }
                } else if (timeoutHandler != null && retryRunnable != null) {
                    // A marker URL is not counted as loaded; the retry timer is armed instead, and
                    // success follows after 5000 ms unless a ready state or error arrives first.
                    timeoutHandler.postDelayed(retryRunnable, 5000L);
                }
                // Injected on the first finish whatever the URL, after any success callback above.
                JsBridgeSender.prepare();
                ScriptBridge.loadEncodedPayload(view);
                pageFinished = true;
            }
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String description,
                                          final String failingUrl) {
            // No once-only flag: each error writes false, cancels both timers so no late success
            // follows, clears the loaded flag and reports 880009 with the code and description
            // joined by a separator. Example: code -2 with description X yields "-2", the
            // separator, then "X".
            super.onReceivedError(view, errorCode, description, failingUrl);
            final StringBuilder failReason = new StringBuilder();
            BuilderHelper.append(failReason, unitId, "");
            BuilderHelper.append(failReason, campaignId, "");
            StateCache.getInstance().setResult(failReason.append(requestId).toString(), false);
            if (timeoutHandler != null) {
                if (retryRunnable != null) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
                if (retryRunnable != null) {
                    timeoutHandler.removeCallbacks(retryRunnable);
                }
            }
            // The try also covers callback.onError, so an exception thrown by the callback is
            // caught here instead of leaving the WebView callback.
            try {
                ReflectHelper.decodeString("");
                if (cacheRecord != null) {
                    cacheRecord.setLoaded(false);
                }
                if (callback != null) {
                    callback.onError(
                            RewardCacheManager.createError(880009,
                                    new StringBuilder().append(errorCode).append(ReflectHelper.decodeString("")).append(description).toString(),
                                    (Throwable) null, offer));
                }
            } catch (final Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.getLocalizedMessage();
                }
            }
        }

        @Override
        public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            // The base class handles the SSL handler first; this method only records the failure
            // like onReceivedError, with the message built from a prefix and the SslError primary
            // error number, or the prefix alone when error is null.
            super.onReceivedSslError(view, handler, error);
            ReflectHelper.decodeString("");
            Objects.toString(error == null ? "" : Integer.valueOf(error.getPrimaryError()));
            final StringBuilder failReason = new StringBuilder();
            BuilderHelper.append(failReason, unitId, "");
            BuilderHelper.append(failReason, campaignId, "");
            StateCache.getInstance().setResult(failReason.append(requestId).toString(), false);
            if (timeoutHandler != null) {
                if (retryRunnable != null) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
                if (retryRunnable != null) {
                    timeoutHandler.removeCallbacks(retryRunnable);
                }
            }
            try {
                ReflectHelper.decodeString("");
                if (cacheRecord != null) {
                    cacheRecord.setLoaded(false);
                }
                if (callback != null) {
                    callback.onError(
                            RewardCacheManager.createError(880009,
                                    new StringBuilder(ReflectHelper.decodeString("")).append(error != null ? Integer.valueOf(error.getPrimaryError()) : "").toString(),
                                    (Throwable) null, offer));
                }
            } catch (final Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.getLocalizedMessage();
                }
            }
        }

        @Override
        public final void readyState(final WebView view, final int state) {
            // Both timers are removed on every ready-state event, even repeated ones, before the
            // once-only check.
            super.readyState(view, state);
            if (timeoutHandler != null && retryRunnable != null) {
                timeoutHandler.removeCallbacks(retryRunnable);
            }
            if (timeoutHandler != null && timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            if (!readyHandled) {
                ReflectHelper.decodeString("");
                // State 1 is success. Any other state reports 880009 with the state number
                // appended but, unlike the error handlers, leaves StateCache and the record's
                // loaded flag unchanged.
                if (state == 1) {
                    if (timeoutTask != null && timeoutHandler != null) {
                        timeoutHandler.removeCallbacks(timeoutTask);
                    }
                    final StringBuilder k = new StringBuilder();
                    BuilderHelper.append(k, unitId, "");
                    BuilderHelper.append(k, campaignId, "");
                    StateCache.getInstance().setResult(k.append(requestId).toString(), true);
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                    }
                    // Here btMode, not isWebOffer as in onPageFinished, chooses between
                    // trackStatus and trackStatusAlt.
                    if (autoLoad) {
                        if (btMode) {
                            VideoUtils.trackStatus(287, offer.getCampaignId(), cacheRecord);
                        } else {
                            VideoUtils.trackStatusAlt(287, offer.getCampaignId(), cacheRecord);
                        }
                    } else {
                        if (btMode) {
                            VideoUtils.trackStatus(94, offer.getCampaignId(), cacheRecord);
                        } else {
                            VideoUtils.trackStatusAlt(94, offer.getCampaignId(), cacheRecord);
                        }
                    }
                    if (callback != null) {
                        callback
                                .onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onError(
                                RewardCacheManager.createError(880009,
                                        new StringBuilder().append(ReflectHelper.decodeString("")).append(state).toString(),
                                        (Throwable) null, offer));
                    }
                }
                readyHandled = true;
            }
        }
    }

    /**
     * Client for a BT web view built by loadBtWebView. It writes a load result to StateCache under
     * campaignId, suffix and requestId on the first finish or ready state and reports through
     * callback. It serves cached resource paths to the page, turns bridge messages into delayed
     * retries, and adds a native close button to registered BT containers when the renderer
     * process is gone.
     */
    public static final class BtWebViewListener extends BaseBridgeClient {
        private final boolean btMode;
        private final boolean autoLoad;
        private final BtLoadCallback callback;
        private String requestId;
        private String unitId;
        private String campaignId;
        private String suffix;
        private VideoUtils.VideoState cacheRecord;
        private Campaign2 offer;
        private CopyOnWriteArrayList<Campaign2> offers;
        private boolean pageFinished;
        private boolean readyHandled;
        private final Handler timeoutHandler;
        private final Runnable timeoutTask;
        private long startTime;
        /**
         * Set false in the constructor and not changed in this class, so readyState takes the
         * logDebug branch and passes false to trackLoad.
         */
        private boolean useCache;
        private int retryCount;
        private boolean isVideo;
        /**
         * Counts bridge messages that reached scheduleRetry; only the first such message gets the
         * shorter delay.
         */
        private int counter = 0;
        private CampaignConfig listener;

        /**
         * loadBtWebView passes its suffix as requestId and its requestId as suffix, so the fields
         * hold those values under swapped names. The btMode field receives the isVideo argument,
         * and the isVideo field receives the btMode argument, which loadBtWebView fills with its
         * useVideo.
         */
        public BtWebViewListener(final boolean btMode, final Handler timeoutHandler, final Runnable timeoutTask,
                                 final boolean isVideo, final boolean autoLoad, final int retryCount, final String requestId,
                                 final String unitId, final String campaignId, final String suffix, final VideoUtils.VideoState cacheRecord,
                                 final Campaign2 offer, final CopyOnWriteArrayList<Campaign2> offers, final CampaignConfig campaignConfig,
                                 final BtLoadCallback callback, final long startTime) {
            this.timeoutHandler = timeoutHandler;
            this.timeoutTask = timeoutTask;
            this.btMode = isVideo;
            this.autoLoad = autoLoad;
            this.retryCount = retryCount;
            this.requestId = requestId;
            this.unitId = unitId;
            this.campaignId = campaignId;
            this.suffix = suffix;
            this.cacheRecord = cacheRecord;
            this.offer = offer;
            this.offers = offers;
            this.listener = campaignConfig;
            this.callback = callback;
            useCache = false;
            this.isVideo = btMode;
            this.startTime = startTime;
        }

        @Override
        public final String resolveContent(final String url) {
            return ResourceCache.getInstance().getCachedPath(url);
        }

        @Override
        public final void onBridgeMessage(final Object recipient, final String message) {
            // A null recipient or empty message is ignored. Malformed JSON or a recipient of
            // another type throws, and the catch-all below swallows it, so no retry is scheduled.
            try {
                if (recipient == null || TextUtils.isEmpty(message)) {
                    return;
                }
                // The message's id field is acknowledged to the sender first, then used to fetch
                // the unit id, campaign and reward setting registered under it in BTJsBridge.
                final String requestId = new JSONObject(message).optString(ReflectHelper.decodeString(""));
                BTJsBridge.getBridge();
                BTJsBridge.sendResult(recipient, requestId);
                BTJsBridge.getBridge();
                final String unitId = BTJsBridge.getUnitId(requestId);
                BTJsBridge.getBridge();
                final Campaign2 campaign = BTJsBridge.getCampaign(requestId);
                BTJsBridge.getBridge();
                final CampaignConfig campaignConfig = BTJsBridge.getRewardSetting(requestId);
                // scheduleRetry gets a fresh one-offer list holding only the looked-up campaign.
                final CopyOnWriteArrayList<Campaign2> offers = new CopyOnWriteArrayList<>();
                offers.add(campaign);
                // The holder's web view is the pool that scheduleRetry posts error statuses into
                // and hands to the retry task.
                final WindVaneWebView webView = ((WindVaneHolder) recipient).webView;
                if (webView != null) {
                    // the first retry waits 3 seconds, later ones 6
                    RewardCacheManager.getInstance().scheduleRetry(isVideo, webView, campaign, offers, campaignConfig,
                            unitId, requestId, counter == 0 ? 3 : 6);
                    // Incremented only when a retry was scheduled, so messages without a web view
                    // do not use up the short delay.
                    counter++;
                }
            } catch (final Throwable e) {
                e.getMessage();
            }
        }

        @Override
        public final void onStatusEvent(final String type, final int contentId, final int code) {
            MiscUtils.logEvent("", "", "");
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // Once-only. A non-marker URL writes true and calls onSuccess; timeoutTask is null
            // when built by loadBtWebView, so no timer is cancelled there.
            if (!pageFinished) {
                ReflectHelper.decodeString("");
                if (!url.contains(ReflectHelper.decodeString(""))) {
                    final StringBuilder key = new StringBuilder();
                    BuilderHelper.append(key, campaignId, "");
                    BuilderHelper.append(key, suffix, "");
                    StateCache.getInstance().setResult(key.append(requestId).toString(), true);
                    if (timeoutHandler != null && timeoutTask != null) {
                        timeoutHandler.removeCallbacks(timeoutTask);
                    }
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                    }
                    if (callback != null) {
                        callback
                                .onSuccess();
                    }
                }
                JsBridgeSender.prepare();
                ScriptBridge.loadEncodedPayload(view);
                pageFinished = true;
            }
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String description,
                                          final String failingUrl) {
            // Writes false on each error. Only when callback is present is the loaded flag cleared
            // and 880008 reported, with the message formed as prefix, code, two spaces,
            // description; example: code -6 and description X give prefix, "-6", two spaces, "X".
            super.onReceivedError(view, errorCode, description, failingUrl);
            ReflectHelper.decodeString("");
            final StringBuilder errorKey = new StringBuilder();
            BuilderHelper.append(errorKey, campaignId, "");
            BuilderHelper.append(errorKey, suffix, "");
            StateCache.getInstance().setResult(errorKey.append(requestId).toString(), false);
            if (callback != null) {
                ReflectHelper.decodeString("");
                if (cacheRecord != null) {
                    cacheRecord.setLoaded(false);
                }
                callback
                        .onError(RewardCacheManager.createError(880008,
                                new StringBuilder(ReflectHelper.decodeString("")).append(errorCode).append("  ")
                                        .append(description).toString(), (Throwable) null, offer));
            }
        }

        /**
         * A null view returns at once. Otherwise each BT container registered for campaignId and
         * suffix gets a native close button. Because suffix holds loadBtWebView's requestId, this
         * reads the same view map that loadBtWebView filled; an absent or empty map ends here, and
         * failures are swallowed at both levels.
         */
        @Override
        public final void onRenderProcessGone(final WebView view) {
            if (view == null) {
                return;
            }
            try {
                final BTJsBridge bridge = BTJsBridge.getBridge();
                try {
                    LinkedHashMap<String, View> viewMap = bridge.getViewMap(campaignId, suffix);
                    if (viewMap == null || viewMap.isEmpty()) {
                        return;
                    }
                    for (View entry : viewMap.values()) {
                        if (entry instanceof AnythinkBTContainer) {
                            ((AnythinkBTContainer) entry).addNativeCloseButtonWhenWebViewCrash();
                        }
                    }
                } catch (Throwable th) {
                    th.getMessage();
                }
            } catch (Throwable th) {
                th.getMessage();
            }
        }

        @Override
        public final void readyState(final WebView view, final int state) {
            // Once-only. State 1 logs, tracks the load under campaignId, suffix and requestId with
            // the BT flag true, cancels timeoutTask, writes true, marks loaded and calls
            // onSuccess; any other state writes false, clears the flag and reports 880008 with the
            // state number appended.
            if (!readyHandled) {
                MiscUtils.logEvent("", "", "");
                final boolean usedCache = useCache;
                if (state == 1) {
                    final StringBuilder readyKey = new StringBuilder();
                    BuilderHelper.append(readyKey, campaignId, "");
                    if (usedCache) {
                        VideoUtils.logInfo(readyKey.append(suffix).toString());
                    } else {
                        VideoUtils.logDebug(readyKey.append(suffix).toString());
                    }
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    final StringBuilder loadKey = new StringBuilder();
                    BuilderHelper.append(loadKey, campaignId, "");
                    BuilderHelper.append(loadKey, suffix, "");
                    VideoUtils.trackLoad(loadKey.append(requestId).toString(), cacheRecord, true, useCache);
                    if (timeoutHandler != null && timeoutTask != null) {
                        timeoutHandler.removeCallbacks(timeoutTask);
                    }
                    final StringBuilder successKey = new StringBuilder();
                    BuilderHelper.append(successKey, campaignId, "");
                    BuilderHelper.append(successKey, suffix, "");
                    StateCache.getInstance().setResult(successKey.append(requestId).toString(), true);
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(true);
                    }
                    if (callback != null) {
                        callback
                                .onSuccess();
                    }
                } else {
                    final StringBuilder failKey = new StringBuilder();
                    BuilderHelper.append(failKey, campaignId, "");
                    BuilderHelper.append(failKey, suffix, "");
                    StateCache.getInstance().setResult(failKey.append(requestId).toString(), false);
                    if (cacheRecord != null) {
                        cacheRecord.setLoaded(false);
                    }
                    if (callback != null) {
                        callback
                                .onError(RewardCacheManager.createError(880008,
                                        ReflectHelper.decodeString("").concat(String.valueOf(state)),
                                        (Throwable) null, offer));
                    }
                }
                readyHandled = true;
            }
        }
    }

    /**
     * Runs on the manager's HandlerThread and turns numbered loader messages into
     * OfferLoadCallback calls. A request is tracked by three entries under one key: the static
     * CacheState, the callback in callbacks and the live list in offersByKey. Each terminal
     * outcome in handleMessage removes all three.
     */
    public static final class CacheHandler extends Handler {
        private Context context;
        private OfferLoadCallback callback;
        /**
         * Per-request callbacks keyed like cacheStates; filled by registerCallback from
         * preloadOffers.
         */
        private ConcurrentHashMap<String, OfferLoadCallback> callbacks = new ConcurrentHashMap<>();
        /**
         * Live offer lists keyed like cacheStates; canShow is asked about these lists, not the
         * copies kept in CacheState.
         */
        private ConcurrentHashMap<String, CopyOnWriteArrayList<Campaign2>> offersByKey =
                new ConcurrentHashMap<>();

        public CacheHandler(Looper looper) {
            super(looper);
        }

        public final void registerContext(Context context) {
            this.context = context;
        }

        /**
         * The key is unitId, a separator and requestId built with KeyBuilder; handleMessage
         * rebuilds a key from the message bundle and finds this callback only if both builds
         * produce the same string as the one preloadOffers uses for cacheStates.
         */
        public final void registerCallback(String unitId, String requestId, OfferLoadCallback cb) {
            callbacks.put(KeyBuilder.newBuilder(unitId).append(ReflectHelper.decodeString("")).append(requestId).toString(), cb);
        }

        /**
         * Stores the same list object preloadOffers received, so changes to that list are seen by
         * later canShow checks.
         */
        public final void registerOffers(String key,
                                         CopyOnWriteArrayList<Campaign2> offers) {
            offersByKey.put(key, offers);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Every listener puts the placement id under KEY_PLACEMENT_ID; unit and request ids
            // come from two further bundle entries and form the lookup key.
            Bundle data = msg.getData();
            String placementId = data.getString(ExpressConstants.KEY_PLACEMENT_ID);
            String unitId = data.getString(ReflectHelper.decodeString(""));
            String requestId = data.getString(ReflectHelper.decodeString(""));
            String key = KeyJoiner.appendThree("", KeyBuilder.newBuilder(unitId), requestId);
            // A message whose key has no state or no callback, such as one arriving after the
            // request was reported, falls through both branches and does nothing.
            CacheState state = (CacheState) RewardCacheManager.getCacheStates().get(key);
            OfferLoadCallback cb = callbacks.get(key);
            CopyOnWriteArrayList<Campaign2> offers = offersByKey.get(key);
            switch (msg.what) {
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 202:
                case 204:
                    // progress messages: report success once every resource is ready
                    if (state != null && cb != null) {
                        // A throw from canShow counts as not ready, so a later message gets
                        // another chance. Example: preloadOffers posts one 106 per offer, so a
                        // two-offer request is checked twice before any resource finishes; once
                        // canShow returns true, onOfferLoaded fires and the entries are removed,
                        // and later progress messages find nothing.
                        boolean ready;
                        try {
                            ready = OfferQueue.getInstance().canShow(
                                    state.unitId, state.isBidding, state.size,
                                    state.autoReload, state.adType, offers);
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.getLocalizedMessage();
                            }
                            ready = false;
                        }
                        if (ready) {
                            cb.onOfferLoaded(placementId, unitId, requestId,
                                    state.offers);
                            callbacks.remove(key);
                            RewardCacheManager.getCacheStates().remove(key);
                            offersByKey.remove(key);
                        }
                    }
                    break;
                case 200:
                case 201:
                case 203:
                case 205:
                    // errorCode comes from toErrorCode (200 to 880004, 201 to 880007, 203 to
                    // 880006, 205 to 880005), and the message joins a prefix, the code's status
                    // text, a space and the bundle's status text, empty when missing.
                    if (state != null && cb != null) {
                        String statusText =
                                data.getString(ReflectHelper.decodeString(""));
                        if (statusText == null) {
                            statusText = "";
                        }
                        int errorCode = RewardCacheManager.toErrorCode(msg.what);
                        String statusMessage = new StringBuilder(ReflectHelper.decodeString(""))
                                .append(RewardCacheManager.getStatusMessage(msg.what))
                                .append(" ")
                                .append(statusText)
                                .toString();
                        ReflectHelper.decodeString("");
                        RewardCacheManager.getStatusMessage(msg.what);
                        // The first offer's filter types decide which failures are ignored: 200
                        // checks for 0, 201 for 2, 203 for 1 and 205 for 3. A match returns at
                        // once, leaving the request pending with nothing reported.
                        Campaign2 campaign = null;
                        if (state.offers != null && state.offers.size() > 0) {
                            campaign = state.offers.get(0);
                        }
                        try {
                            // With auto reload and a remaining list, handling splits on adType;
                            // otherwise the final else branch below treats the first unfiltered
                            // failure as the end of the request.
                            if (state.autoReload && state.remainingOffers != null) {
                                // For adType 1, a failure that passes the filter ends the request
                                // at once with onOfferFailed, without a canShow check.
                                if (state.adType == 1) {
                                    if (campaign != null
                                            && (campaign.getFilterTypes() != null && campaign
                                            .getFilterTypes().size() > 0)) {
                                        switch (msg.what) {
                                            case 200:
                                                if (campaign.getFilterTypes().contains(0)) {
                                                    return;
                                                }
                                                break;
                                            case 201:
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(2)) {
                                                    return;
                                                }
                                                break;
                                            case 203:
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(1)) {
                                                    return;
                                                }
                                                break;
                                            case 205:
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(3)) {
                                                    return;
                                                }
                                                if (state.offers != null
                                                        && state.offers.size() > 0) {
                                                    // For 205 there is one more escape: when the first
                                                    // offer's key equals its video URL and filter type 2
                                                    // is set, the failure is ignored.
                                                    Campaign2 offer = state.offers
                                                            .get(0);
                                                    if (offer.getKey()
                                                            .equals(offer.getVideoUrl())
                                                            && campaign
                                                            .getFilterTypes()
                                                            .contains(2)) {
                                                        return;
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    cb.onOfferFailed(state.offers,
                                            RewardCacheManager.createError(errorCode, statusMessage, null, null));
                                    callbacks.remove(key);
                                    RewardCacheManager.getCacheStates()
                                            .remove(key);
                                    offersByKey.remove(key);
                                } else {
                                    // Other ad types fail one offer at a time: the bundle's target
                                    // URL chooses which remaining offers to drop, and the request
                                    // ends only when canShow succeeds or no offer remains.
                                    String targetUrl =
                                            data
                                                    .getString(ReflectHelper
                                                            .decodeString(""));
                                    switch (msg.what) {
                                        case 200:
                                            if (campaign != null
                                                    && (campaign.getFilterTypes() != null && campaign
                                                    .getFilterTypes().size() > 0)) {
                                                if (campaign.getFilterTypes()
                                                        .contains(0)) {
                                                    return;
                                                }
                                            }
                                            // 200 drops remaining offers whose unique key equals
                                            // the target URL.
                                            for (int i = 0; i < state.remainingOffers
                                                    .size(); i++) {
                                                if (state.remainingOffers.get(i)
                                                        .getUniqueKey()
                                                        .equals(targetUrl)) {
                                                    state.remainingOffers
                                                            .remove(i);
                                                }
                                            }
                                            RewardCacheManager.getCacheStates()
                                                    .remove(key);
                                            RewardCacheManager.getCacheStates()
                                                    .put(key, state);
                                            break;
                                        case 201:
                                            if (campaign != null
                                                    && (campaign.getFilterTypes() != null && campaign
                                                    .getFilterTypes().size() > 0)) {
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(2)) {
                                                    return;
                                                }
                                            }
                                            // 201 drops remaining offers whose template secondary
                                            // URL or non-empty video URL equals the target URL.
                                            for (int i = 0; i < state.remainingOffers
                                                    .size(); i++) {
                                                Campaign2 offer = state.remainingOffers
                                                        .get(i);
                                                Campaign2.CampaignTemplate template = offer
                                                        .getTemplate();
                                                if (template != null
                                                        && offer.getTemplate()
                                                        .getSecondaryUrl()
                                                        .equals(targetUrl)) {
                                                    state.remainingOffers
                                                            .remove(i);
                                                }
                                                if (!TextUtils
                                                        .isEmpty(offer.getVideoUrl())
                                                        && offer.getVideoUrl()
                                                        .equals(targetUrl)) {
                                                    state.remainingOffers
                                                            .remove(i);
                                                }
                                            }
                                            RewardCacheManager.getCacheStates()
                                                    .remove(key);
                                            RewardCacheManager.getCacheStates()
                                                    .put(key, state);
                                            break;
                                        case 203:
                                            if (campaign != null
                                                    && (campaign.getFilterTypes() != null && campaign
                                                    .getFilterTypes().size() > 0)) {
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(1)) {
                                                    return;
                                                }
                                            }
                                            // 203 drops remaining offers whose template primary
                                            // URL equals the target URL.
                                            for (int i = 0; i < state.remainingOffers
                                                    .size(); i++) {
                                                Campaign2 offer = state.remainingOffers
                                                        .get(i);
                                                Campaign2.CampaignTemplate template = offer
                                                        .getTemplate();
                                                if (template != null
                                                        && offer.getTemplate()
                                                        .getPrimaryUrl()
                                                        .equals(targetUrl)) {
                                                    state.remainingOffers
                                                            .remove(i);
                                                }
                                            }
                                            RewardCacheManager.getCacheStates()
                                                    .remove(key);
                                            RewardCacheManager.getCacheStates()
                                                    .put(key, state);
                                            break;
                                        case 205:
                                            if (campaign != null
                                                    && (campaign.getFilterTypes() != null && campaign
                                                    .getFilterTypes().size() > 0)) {
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(3)) {
                                                    return;
                                                }
                                            }
                                            // 205 drops every remaining offer, so a 205 that
                                            // passes the filter ends the request: loaded if
                                            // canShow agrees, otherwise failed.
                                            state.remainingOffers.clear();
                                            RewardCacheManager.getCacheStates()
                                                    .remove(key);
                                            RewardCacheManager.getCacheStates()
                                                    .put(key, state);
                                            break;
                                    }
                                    // Example: offers A and B; a 203 whose target matches A's
                                    // primary URL leaves B in remainingOffers, canShow is false,
                                    // and nothing is reported. A later 205 clears the list, so the
                                    // size 0 test reports onOfferFailed with 880005 and removes
                                    // all three entries.
                                    boolean canShow = OfferQueue.getInstance()
                                            .canShow(state.unitId,
                                                    state.isBidding, state.size,
                                                    state.autoReload,
                                                    state.adType, offers);
                                    if (canShow) {
                                        cb.onOfferLoaded(placementId, unitId,
                                                requestId, state.offers);
                                        callbacks.remove(key);
                                        RewardCacheManager.getCacheStates()
                                                .remove(key);
                                        offersByKey.remove(key);
                                    } else if (state.remainingOffers.size() == 0) {
                                        // A false canShow with offers still remaining keeps every
                                        // entry, waiting for further messages.
                                        cb.onOfferFailed(state.offers,
                                                RewardCacheManager.createError(errorCode, statusMessage, null, null));
                                        callbacks.remove(key);
                                        RewardCacheManager.getCacheStates()
                                                .remove(key);
                                        offersByKey.remove(key);
                                    }
                                }
                            } else {
                                // Without auto reload or a remaining list, the first failure is
                                // final. If canShow already holds it reports loaded without
                                // consulting the filter; otherwise the filter may still ignore it,
                                // else onOfferFailed is called.
                                boolean canShow = OfferQueue.getInstance()
                                        .canShow(state.unitId, state.isBidding,
                                                state.size, state.autoReload,
                                                state.adType, offers);
                                if (canShow) {
                                    cb.onOfferLoaded(placementId, unitId,
                                            requestId, state.offers);
                                } else {
                                    if (campaign != null
                                            && (campaign.getFilterTypes() != null && campaign
                                            .getFilterTypes().size() > 0)) {
                                        switch (msg.what) {
                                            case 200:
                                                if (campaign.getFilterTypes()
                                                        .contains(0)) {
                                                    return;
                                                }
                                                break;
                                            case 201:
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(2)) {
                                                    return;
                                                }
                                                break;
                                            case 203:
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(1)) {
                                                    return;
                                                }
                                                break;
                                            case 205:
                                                if (campaign
                                                        .getFilterTypes()
                                                        .contains(3)) {
                                                    return;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    cb.onOfferFailed(state.offers,
                                            RewardCacheManager.createError(errorCode, statusMessage, null, null));
                                }
                                // Reached for both outcomes of this branch, but not after a filter
                                // return, which keeps the entries.
                                callbacks.remove(key);
                                RewardCacheManager.getCacheStates()
                                        .remove(key);
                                offersByKey.remove(key);
                            }
                        } catch (Exception e) {
                            // An exception anywhere above reports failure with it as the cause but
                            // leaves the entries in place, so a later message for the same key can
                            // report again.
                            cb.onOfferFailed(state.offers,
                                    RewardCacheManager.createError(errorCode, statusMessage, e, null));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private RewardCacheManager() {
        // The thread must be started before getLooper, which waits for a started thread's looper
        // and returns null for a thread that is not alive.
        HandlerThread thread = new HandlerThread(ReflectHelper.decodeString(""));
        cacheStates = new HashMap<>();
        thread.start();
        // cacheStates, a static field, is assigned here before the handler exists, so no message
        // can be handled against a null map.
        handler = new CacheHandler(thread.getLooper());
        offersByKey = new ConcurrentHashMap<>();
    }

    /**
     * Returns the ad config's UNDER_MY_CONTROL value, or 0 for a null offer, a null config or any
     * throw while reading it.
     */
    private static int getOfferPriority(final Campaign2 offer) {
        int priority = 0;
        if (offer == null) {
            return priority;
        }
        try {
            if (offer.getAdConfig() != null) {
                priority = offer.getAdConfig().UNDER_MY_CONTROL;
            }
        } catch (final Throwable t) {
            t.getMessage();
        }
        return priority;
    }

    /**
     * Builds the ErrorInfo passed to every callback in this class: the numeric code, a message, an
     * optional cause and the related offer, stored through setListener.
     */
    public static ErrorInfo createError(final int code, final String message, final Throwable cause, final Campaign2 offer) {
        final ErrorInfo error = new ErrorInfo(code);
        error.setCause(cause);
        error.setMessage(message);
        error.setListener(offer);
        return error;
    }

    /**
     * Anything other than the four failure codes, including 202 and 204, maps to 880024;
     * handleMessage only calls it for 200, 201, 203 and 205.
     */
    private static int toErrorCode(final int msgWhat) {
        switch (msgWhat) {
            case MSG_FAILURE:
                return 880004;
            case MSG_READY_FAILED:
                return 880007;
            case MSG_BT_FAILED:
                return 880006;
            case MSG_RESULT_FAILED:
                return 880005;
            default:
                return 880024;
        }
    }

    /**
     * Chooses the status text added to failure messages: one per failure code 200, 201, 203 and
     * 205, and a shared fallback for other codes. Synchronized on the class.
     */
    private static synchronized String getStatusText(final int code) {
        switch (code) {
            case MSG_FAILURE:
                return ReflectHelper.decodeString("");
            case MSG_READY_FAILED:
                return ReflectHelper.decodeString("");
            case MSG_BT_FAILED:
                return ReflectHelper.decodeString("");
            case MSG_RESULT_FAILED:
                return ReflectHelper.decodeString("");
            default:
        }
        return ReflectHelper.decodeString("");
    }

    /**
     * Wraps errorCode in a one-field JSON object and Base64-encodes it without line breaks, the
     * same encoding the bridge statuses use; a failure or empty JSON yields an empty string.
     */
    private static String getBase64String(int errorCode) {
        String encoded = "";
        try {
            JSONObject json = new JSONObject();
            json.put(ReflectHelper.decodeString(""), errorCode);
            String jsonStr = json.toString();
            if (!TextUtils.isEmpty(jsonStr)) {
                encoded = Base64.encodeToString(jsonStr.getBytes(), Base64.NO_WRAP);
            }
        } catch (Throwable ignored) {
        }
        return encoded;
    }

    public static RewardCacheManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static accessor for the handler; the anonymous classes and listeners use it to post to the
     * manager's thread.
     */
    public static CacheHandler getHandler(RewardCacheManager manager) {
        return manager.handler;
    }

    /**
     * Same mapping as toErrorCode.
     */
    private static int toErrorCodeAlt(final int msg) {
        switch (msg) {
            case MSG_FAILURE:
                return 880004;
            case MSG_READY_FAILED:
                return 880007;
            case MSG_BT_FAILED:
                return 880006;
            case MSG_RESULT_FAILED:
                return 880005;
            default:
                return 880024;
        }
    }

    public static synchronized void reset() {
    }

    /**
     * Builds a fresh web view for a template page, binds a JsSignalHandler carrying the offer or
     * offer list, installs a SignalWebViewClient that reports into pool, then loads url. Offers in
     * list still queued for the unit, matched by both id and ad id, have their state reset first.
     * An exception at any step is swallowed with no callback.
     */
    private static void loadWebView(final boolean autoLoad, final WindVaneWebView pool, final String poolKey,
                                    final int mode, final Campaign2 offer, final List<Campaign2> list, final String url, final String unitId,
                                    final CampaignConfig reward, final String sid, final boolean videoFlag) {
        try {
            final VideoUtils.VideoState cacheRecord = new VideoUtils.VideoState();
            final WindVaneWebView webView =
                    new WindVaneWebView(SdkCore.getInstance().getAppContext());
            // A local request id is generated only when there is an offer.
            if (offer != null) {
                webView.setLocalRequestId(Campaign2.generateLocalId());
            }
            // Template and signal web views are tagged with metrics type 2; loadBtWebView uses 1.
            webView.setTempTypeForMetrics(2);
            cacheRecord.setWebView(webView);
            String offerId;
            JsSignalHandler signal;
            if (list != null && list.size() > 0) {
                List<Campaign2> list2 = OfferQueue.getInstance().getOffers(unitId);
                if (list2 != null && list2.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        final Campaign2 candidate = list.get(i);
                        for (int j = 0; j < list2.size(); j++) {
                            final Campaign2 queued = list2.get(j);
                            // Needs non-null ids on the queued offers; a null id throws and the
                            // outer catch abandons the load.
                            if (queued.getId().equals(candidate.getId()) && queued.getAdId().equals(candidate.getAdId())) {
                                candidate.resetState();
                                list.set(i, candidate);
                            }
                        }
                    }
                }
                signal = new JsSignalHandler(null, offer, list);
                // With a list, its first entry's ad id becomes the rid and the client's
                // campaignKey; otherwise the single offer's ad id, or an empty string when there
                // is no offer.
                offerId = list.get(0).getAdId();
            } else {
                signal = new JsSignalHandler(null, offer);
                offerId = offer != null ? offer.getAdId() : "";
            }
            // mode comes from the caller here; the other overload fixes it at 0.
            signal.setMode(mode);
            signal.setUnitId(unitId);
            signal.setExtraData(sid);
            signal.setVideoUnit(reward);
            signal.setMuted(autoLoad);
            // The client reports into pool and poolKey, not into the web view created above, which
            // only loads the page.
            webView.setWebViewListener(
                    new SignalWebViewClient(sid, pool, poolKey, unitId, cacheRecord, offer, videoFlag, offerId));
            webView.setObject(signal);
            webView.loadUrl(url);
            webView.setRid(offerId);
        } catch (final Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getLocalizedMessage();
            }
        }
    }

    /**
     * Same as the overload above with the signal mode fixed at 0.
     */
    private static void loadWebView(final boolean autoLoad, final WindVaneWebView pool, final String poolKey,
                                    final Campaign2 offer, final List<Campaign2> list, final String url, final String unitId,
                                    final CampaignConfig reward, final String sid, final boolean videoFlag) {
        try {
            final VideoUtils.VideoState cacheRecord = new VideoUtils.VideoState();
            final WindVaneWebView webView =
                    new WindVaneWebView(SdkCore.getInstance().getAppContext());
            if (offer != null) {
                webView.setLocalRequestId(Campaign2.generateLocalId());
            }
            webView.setTempTypeForMetrics(2);
            cacheRecord.setWebView(webView);
            String offerId;
            JsSignalHandler signal;
            if (list != null && list.size() > 0) {
                List<Campaign2> list2 = OfferQueue.getInstance().getOffers(unitId);
                if (list2 != null && list2.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        final Campaign2 candidate = list.get(i);
                        for (int j = 0; j < list2.size(); j++) {
                            final Campaign2 queued = list2.get(j);
                            if (queued.getId().equals(candidate.getId()) && queued.getAdId().equals(candidate.getAdId())) {
                                candidate.resetState();
                                list.set(i, candidate);
                            }
                        }
                    }
                }
                signal = new JsSignalHandler(null, offer, list);
                offerId = list.get(0).getAdId();
            } else {
                signal = new JsSignalHandler(null, offer);
                offerId = offer != null ? offer.getAdId() : "";
            }
            signal.setMode(0);
            signal.setUnitId(unitId);
            signal.setExtraData(sid);
            signal.setVideoUnit(reward);
            signal.setMuted(autoLoad);
            webView.setWebViewListener(
                    new SignalWebViewClient(sid, pool, poolKey, unitId, cacheRecord, offer, videoFlag, offerId));
            webView.setObject(signal);
            webView.loadUrl(url);
            webView.setRid(offerId);
        } catch (final Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getLocalizedMessage();
            }
        }
    }

    /**
     * Public entry to the synchronized status-text lookup.
     */
    public static String getStatusMessage(final int code) {
        return getStatusText(code);
    }

    /**
     * Marks one offer's resource ready and tells the handler with a 105 message. Bidding offers
     * count as already available: the state is set and listener.onSuccess is called at once. Other
     * offers with a key fetch it through ResourceCache first, posting 105 on success and 205 on
     * failure. A null offer or one without a key only registers the context.
     */
    public final synchronized void loadAndNotify(final Context context, final Campaign2 offer, final String placementId,
                                                 final String unitId, final String sid, final LoadResultCallback listener) {
        handler.registerContext(context);
        if (offer != null) {
            final String offerKey = offer.getKey();
            final boolean hasMemoryCache = offer.isBidding();
            // The offer's key is marked ready in StateCache before the message is posted, so the
            // handler's canShow check can see it.
            if (hasMemoryCache) {
                StateCache.getInstance().setState(offerKey, true);
                final Message message = Message.obtain();
                message.what = 105;
                final Bundle bundle = new Bundle();
                bundle.putString(ReflectHelper.decodeString(""), unitId);
                bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, placementId);
                bundle.putString(ReflectHelper.decodeString(""), sid);
                bundle.putString(ReflectHelper.decodeString(""), offerKey);
                message.setData(bundle);
                handler.sendMessage(message);
                // Called without a null check on this path, unlike the async listener below, so a
                // bidding offer needs a non-null listener.
                listener.onSuccess(placementId, unitId, sid);
            } else {
                if (offer != null && !TextUtils.isEmpty(offer.getKey())) {
                    try {
                        // Errors while starting the async load are swallowed, so the caller then
                        // hears nothing for this offer.
                        ResourceCache.getInstance().loadResourceAsync(offer.getKey(),
                                new ResourceCache.ResourceLoadListener() {
                                    @Override
                                    public final void onSuccess(final String url) {
                                        try {
                                            // The loaded URL, not the offer key, is marked ready
                                            // and sent in the message.
                                            StateCache.getInstance().setState(url, true);
                                            final Message message =
                                                    Message.obtain();
                                            message.what = 105;
                                            final Bundle bundle = new Bundle();
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    unitId);
                                            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, placementId);
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    sid);
                                            bundle.putString(ReflectHelper.decodeString(""), url);
                                            message.setData(bundle);
                                            getHandler(RewardCacheManager.this).sendMessage(message);
                                            if (listener != null) {
                                                listener
                                                        .onSuccess(placementId, unitId, sid);
                                            }
                                        } catch (final Exception e) {
                                            // If building or posting the success message throws,
                                            // the state is flipped to false, a 205 is posted and
                                            // listener gets 880005 with the exception as cause.
                                            StateCache.getInstance().setState(url, false);
                                            final Message message =
                                                    Message.obtain();
                                            message.what = 205;
                                            final Bundle bundle = new Bundle();
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    unitId);
                                            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, placementId);
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    sid);
                                            bundle.putString(ReflectHelper.decodeString(""), url);
                                            message.setData(bundle);
                                            getHandler(RewardCacheManager.this).sendMessage(message);
                                            if (listener != null) {
                                                listener.onFailure(
                                                        RewardCacheManager.createError(
                                                                880005,
                                                                "",
                                                                e, null));
                                            }
                                        }
                                    }

                                    @Override
                                    public final void onFailure(final String url, final String error) {
                                        try {
                                            // The failure path posts 205 carrying the error and
                                            // URL, then reports 880005; the listener call has its
                                            // own guard so a throwing listener does not reach the
                                            // catch below.
                                            StateCache.getInstance().setState(error, false);
                                            final Message message =
                                                    Message.obtain();
                                            message.what = 205;
                                            final Bundle bundle =
                                                    new Bundle();
                                            bundle.putString(
                                                    ReflectHelper
                                                            .decodeString(""),
                                                    unitId);
                                            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, placementId);
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    sid);
                                            bundle.putString(ReflectHelper.decodeString(""), error);
                                            bundle.putString(ReflectHelper.decodeString(""), url);
                                            message.setData(bundle);
                                            getHandler(RewardCacheManager.this).sendMessage(message);
                                            if (listener != null) {
                                                try {
                                                    listener.onFailure(
                                                            RewardCacheManager
                                                                    .createError(
                                                                            880005,
                                                                            "",
                                                                            null,
                                                                            null));
                                                } catch (final Exception e) {
                                                    e.getMessage();
                                                }
                                            }
                                        } catch (final Exception e) {
                                            StateCache.getInstance().setState(error, false);
                                            final Message message =
                                                    Message.obtain();
                                            message.what = 105;
                                            final Bundle bundle =
                                                    new Bundle();
                                            bundle.putString(
                                                    ReflectHelper
                                                            .decodeString(""),
                                                    unitId);
                                            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, placementId);
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    sid);
                                            bundle.putString(ReflectHelper.decodeString(""), error);
                                            bundle.putString(ReflectHelper.decodeString(""),
                                                    e.getMessage());
                                            message.setData(bundle);
                                            getHandler(RewardCacheManager.this).sendMessage(message);
                                            if (listener != null) {
                                                try {
                                                    listener.onFailure(
                                                            RewardCacheManager
                                                                    .createError(
                                                                            880005,
                                                                            "",
                                                                            e, null));
                                                } catch (final Exception ex) {
                                                    ex.getMessage();
                                                }
                                            }
                                            if (ExpressConstants.enableFeature) {
                                                e.getLocalizedMessage();
                                            }
                                        }
                                    }
                                });
                    } catch (final Exception e) {
                        if (ExpressConstants.enableFeature) {
                            e.getLocalizedMessage();
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for a load request. The CacheState, callback, context and live list are stored
     * under unitId, separator, requestId before any work starts, so messages from the loaders find
     * them. The posted runnable runs on the handler thread ahead of any message those loaders
     * post. offers must be non-null because its size is read before the runnable's own check.
     */
    public final synchronized void preloadOffers(final Context context, final boolean autoLoad, final int adType,
                                                 final boolean isBidding, final int type, final String placementId, final String unitId, final String requestId,
                                                 final CopyOnWriteArrayList<Campaign2> offers, final OfferLoadCallback offersCallback, final LoadResultCallback listener) {
        final String key = unitId + ReflectHelper.decodeString("") + requestId;
        // priority takes the type argument, size snapshots the current list length, and
        // remainingOffers starts as a copy, so later drops in handleMessage leave offers intact.
        cacheStates.put(key, new CacheState(autoLoad, isBidding, adType, offers.size(), unitId,
                requestId, type, offers));
        handler.registerCallback(unitId, requestId, offersCallback);
        handler.registerContext(context);
        handler.registerOffers(key, offers);
        // All loads start from the handler thread, not the caller's, and the synchronized method
        // returns without waiting for them.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (offers != null && offers.size() > 0) {
                    // The queue step reports through CampaignListener as 100 or 200; a failure
                    // here is swallowed and the per-offer loads below still start.
                    try {
                        StateCache.getInstance().addOffers(offers);
                        OfferQueue.getInstance().enqueue(unitId, offers, type,
                                new CampaignListener(
                                        getHandler(RewardCacheManager.this),
                                        placementId, unitId, requestId));
                        OfferQueue.getInstance().removeQueue(unitId);
                    } catch (final Exception e) {
                        if (ExpressConstants.enableFeature) {
                            e.getLocalizedMessage();
                        }
                    }
                    // Null entries are skipped; each remaining offer starts up to six kinds of
                    // load, each reporting to the handler through its own listener.
                    for (Campaign2 campaign : offers) {
                        if (campaign != null) {
                            Campaign2.generateLocalId();
                            try {
                                // One 106 per offer gives the handler a canShow check right away,
                                // before any resource finishes; a failure to post is ignored.
                                final Message message = Message.obtain();
                                message.what = 106;
                                final Bundle bundle = new Bundle();
                                bundle.putString(ReflectHelper.decodeString(""), unitId);
                                bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, placementId);
                                bundle.putString(ReflectHelper.decodeString(""), requestId);
                                message.setData(bundle);
                                getHandler(RewardCacheManager.this).sendMessage(message);
                            } catch (final Exception e) {
                            }
                            Campaign2.CampaignTemplate template = campaign.getTemplate();
                            boolean hasTemplate = template != null;
                            boolean bidding = campaign.isBidding();
                            // Only non-bidding offers with a template fetch the primary URL,
                            // skipped when it is empty or holds the first marker. A URL with the
                            // second marker goes through the async loader with an AdLoadListener;
                            // anything else goes through loadResource with a VideoLoadListener,
                            // both typed TYPE_BT_OFFER.
                            if (hasTemplate) {
                                if (!bidding) {
                                    new HashMap<>();
                                    final String primaryUrl = template.getPrimaryUrl();
                                    if (!TextUtils.isEmpty(primaryUrl)
                                            && !primaryUrl.contains(ReflectHelper.decodeString(""))) {
                                        if (primaryUrl.contains(ReflectHelper.decodeString(""))) {
                                            try {
                                                ResourceCache.getInstance().loadResourceAsync(primaryUrl,
                                                        new AdLoadListener(context,
                                                                placementId, unitId, requestId,
                                                                campaign,
                                                                AdLoadListener.TYPE_BT_OFFER,
                                                                getHandler(RewardCacheManager.this),
                                                                listener, offers));
                                            } catch (final Exception e) {
                                                if (ExpressConstants.enableFeature) {
                                                    e.getLocalizedMessage();
                                                }
                                            }
                                        } else {
                                            try {
                                                ResourceCache.getInstance().loadResource(primaryUrl,
                                                        new VideoLoadListener(
                                                                VideoLoadListener.TYPE_BT_OFFER,
                                                                placementId, unitId,
                                                                requestId, campaign,
                                                                listener,
                                                                getHandler(RewardCacheManager.this),
                                                                offers));
                                            } catch (final Exception e) {
                                                if (ExpressConstants.enableFeature) {
                                                    e.getLocalizedMessage();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Non-bidding offers always try their video URL; bidding offers only
                            // when CommonUtils accepts it as valid. loadOfferFor returns early for
                            // an empty URL or an expired offer.
                            String videoUrl = campaign.getVideoUrl();
                            boolean isBidding1 = campaign.isBidding();
                            boolean isVideoUrlValid = CommonUtils.isVideoUrlValid(videoUrl);
                            if (!isBidding1) {
                                loadOfferFor(RewardCacheManager.this, context, placementId, unitId, requestId,
                                        campaign, videoUrl, listener, offers);
                            } else {
                                if (isVideoUrlValid) {
                                    loadOfferFor(RewardCacheManager.this, context, placementId, unitId, requestId,
                                            campaign, videoUrl, listener, offers);
                                }
                            }
                            // The cache URL is preloaded for non-bidding offers with a null
                            // listener, so it posts no message and does not affect readiness.
                            String cacheUrl = campaign.getCacheUrl();
                            boolean isBidding2 = campaign.isBidding();
                            boolean hasCache = !TextUtils.isEmpty(cacheUrl);
                            if (!isBidding2 && hasCache) {
                                ResourceCache.getInstance().preload(cacheUrl, null);
                            }
                            // Icon and main image load in MODE_FIRST and report 102 or 202; both
                            // are progress codes, so a failed image never fails the request.
                            String iconUrl = campaign.getIconUrl();
                            if (!TextUtils.isEmpty(iconUrl)) {
                                try {
                                    BitmapCache.getInstance(context).loadBitmap(iconUrl,
                                            new ImageLoadListener(
                                                    getHandler(RewardCacheManager.this),
                                                    ImageLoadListener.MODE_FIRST,
                                                    placementId, unitId, requestId, campaign));
                                } catch (final Exception e) {
                                    if (ExpressConstants.enableFeature) {
                                        e.getLocalizedMessage();
                                    }
                                }
                            }
                            String imageUrl = campaign.getImageUrl();
                            if (!TextUtils.isEmpty(imageUrl)) {
                                try {
                                    BitmapCache bitmapCache = BitmapCache.getInstance(context);
                                    ImageLoadListener imageListener = new ImageLoadListener(
                                            getHandler(RewardCacheManager.this),
                                            ImageLoadListener.MODE_FIRST,
                                            placementId, unitId, requestId, campaign);
                                    bitmapCache.loadBitmap(imageUrl, imageListener);
                                } catch (Exception e) {
                                    if (ExpressConstants.enableFeature) {
                                        e.getLocalizedMessage();
                                    }
                                }
                            }
                            // Non-bidding offers with a template also fetch its secondary URL; a
                            // marker test chooses between AdLoadListener and VideoLoadListener,
                            // both typed TYPE_WEB_OFFER.
                            if (template != null) {
                                final String secondaryUrl = template.getSecondaryUrl();
                                if (!TextUtils.isEmpty(secondaryUrl) && !campaign.isBidding()) {
                                    if (campaign.getAdConfig() != null) {
                                        campaign.getAdConfig();
                                    }
                                    if (secondaryUrl.contains(ReflectHelper.decodeString(""))) {
                                        try {
                                            ResourceCache.getInstance().loadResourceAsync(
                                                    secondaryUrl,
                                                    new AdLoadListener(context,
                                                            placementId, unitId,
                                                            requestId, campaign,
                                                            AdLoadListener.TYPE_WEB_OFFER,
                                                            getHandler(RewardCacheManager.this),
                                                            listener, offers));
                                        } catch (final Exception e) {
                                            if (ExpressConstants.enableFeature) {
                                                e.getLocalizedMessage();
                                            }
                                        }
                                    } else {
                                        try {
                                            ResourceCache.getInstance().loadResource(secondaryUrl,
                                                    new VideoLoadListener(
                                                            VideoLoadListener.TYPE_WEB_OFFER,
                                                            placementId, unitId,
                                                            requestId, campaign,
                                                            listener,
                                                            getHandler(RewardCacheManager.this),
                                                            offers));
                                        } catch (final Exception e) {
                                            if (ExpressConstants.enableFeature) {
                                                e.getLocalizedMessage();
                                            }
                                        }
                                    }
                                }
                                // Each non-empty URL in each template item loads as an image in
                                // MODE_SECOND, reporting 104 or 204.
                                final List<Campaign2.CampaignTemplate.TemplateItem> items = template.getItems();
                                if (items != null && items.size() > 0) {
                                    for (final Campaign2.CampaignTemplate.TemplateItem item : items) {
                                        if (item != null && item.urls != null && item.urls.size() > 0) {
                                            for (String url : item.urls) {
                                                if (!TextUtils.isEmpty(url)) {
                                                    try {
                                                        BitmapCache.getInstance(context)
                                                                .loadBitmap(url,
                                                                        new ImageLoadListener(
                                                                                getHandler(RewardCacheManager.this),
                                                                                ImageLoadListener.MODE_SECOND, placementId,
                                                                                unitId, requestId, campaign));
                                                    } catch (final Exception e) {
                                                        if (ExpressConstants.enableFeature) {
                                                            e.getLocalizedMessage();
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts the video load for one offer. preloadOffers passes placementId, unitId, requestId, so
     * the parameters named requestId, unitId and triboolKey hold those and go in the same order to
     * the listener constructors. A URL with both markers uses the async loader with an
     * AdLoadListener; others use loadResource with a VideoLoadListener. Both are TYPE_BASIC_OFFER
     * and post 101 on success and 201 on failure.
     */
    private static void loadOfferFor(final RewardCacheManager cacheManager, final Context context,
                                     final String requestId, final String unitId, final String triboolKey, final Campaign2 campaign, final String prefetchValue,
                                     final LoadResultCallback listener, final CopyOnWriteArrayList<Campaign2> list) {
        // campaign must be non-null, since isExpired is called on it whenever the URL is
        // non-empty.
        if (TextUtils.isEmpty(prefetchValue) || campaign.isExpired()) {
            return;
        }
        boolean videoCachedFlag = false;
        if (prefetchValue.contains(ReflectHelper.decodeString("")) && prefetchValue.contains(ReflectHelper.decodeString(""))) {
            String val = ResourceCache.getInstance().getCachedPath(prefetchValue);
            // True when ResourceCache has no cached path for the URL yet; it is stored on the
            // listener through setCached.
            videoCachedFlag = TextUtils.isEmpty(val);
            try {
                AdLoadListener adLoadListener =
                        new AdLoadListener(context, requestId, unitId, triboolKey, campaign,
                                AdLoadListener.TYPE_BASIC_OFFER, getHandler(cacheManager), listener, list);
                adLoadListener.setCached(videoCachedFlag);
                ResourceCache.getInstance()
                        .loadResourceAsync(prefetchValue, adLoadListener);
                return;
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.getLocalizedMessage();
                }
            }
        } else {
            // True when PendingCache holds nothing for the URL; it only switches the listener's
            // timing hook.
            videoCachedFlag = TextUtils.isEmpty(PendingCache.getInstance().getPending(prefetchValue));
            try {
                VideoLoadListener videoListener =
                        new VideoLoadListener(VideoLoadListener.TYPE_BASIC_OFFER, requestId, unitId, triboolKey,
                                campaign, listener, getHandler(cacheManager), list);
                videoListener.setLogTiming(videoCachedFlag);
                ResourceCache.getInstance()
                        .loadResource(prefetchValue, videoListener);
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.getLocalizedMessage();
                }
            }
        }
    }

    /**
     * Answers a BT bridge request with an immediate error status or a delayed retry. A null pool
     * gets no answer. A missing offer, reward, template or unitId posts a code 2 status tagged
     * with requestId; an empty primary URL posts code 1; a primary URL holding the marker ends
     * silently. Otherwise a RewardCacheManagerRetry is posted on the main looper after delay
     * seconds; delay 3 waits 3000 ms.
     */
    private void scheduleRetry(final boolean video, final WindVaneWebView pool, final Campaign2 offer,
                               final List<Campaign2> list, final CampaignConfig reward, final String unitId, final String requestId, final int delay) {
        if (pool == null) {
            return;
        }
        // These checks must come before getTemplate().getPrimaryUrl() below, which would throw on
        // a null template.
        if (offer == null || reward == null || offer.getTemplate() == null || TextUtils.isEmpty(unitId)) {
            JSONObject json = new JSONObject();
            try {
                json.put(ReflectHelper.decodeString(""), requestId);
                JSONObject error = new JSONObject();
                error.put(ReflectHelper.decodeString(""), 2);
                error.put(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
                json.put(ReflectHelper.decodeString(""), error);
                JsBridgeSender.prepare();
                ScriptBridge.loadUrlWithPayload(pool,
                        ReflectHelper.decodeString(""),
                        Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.getLocalizedMessage();
                }
            }
            return;
        }

        String template = offer.getTemplate().getPrimaryUrl();
        if (TextUtils.isEmpty(template)) {
            JSONObject json = new JSONObject();
            try {
                json.put(ReflectHelper.decodeString(""), requestId);
                JSONObject error = new JSONObject();
                error.put(ReflectHelper.decodeString(""), 1);
                error.put(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
                json.put(ReflectHelper.decodeString(""), error);
                JsBridgeSender.prepare();
                ScriptBridge.loadUrlWithPayload(pool,
                        ReflectHelper.decodeString(""),
                        Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.getLocalizedMessage();
                }
            }
            return;
        }

        if (!TextUtils.isEmpty(offer.getTemplate().getPrimaryUrl())
                && offer.getTemplate().getPrimaryUrl().contains(ReflectHelper.decodeString(""))) {
            return;
        }

        // A new main-looper Handler is made per call, so the retry runs on the main thread
        // whichever thread called this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new RewardCacheManagerRetry(
                        this, video, pool, offer, list, unitId, reward, requestId),
                delay * 1000);
    }

    /**
     * Builds a signal web view whose TimeoutWebViewClient reports to reward. When isEvenParam(key)
     * holds, success is reported at once with no web view. If the web view cannot be constructed,
     * the load still counts as success. Other setup failures report 880009. The string passed as
     * unitId is the URL loaded, sid becomes the rid, and poolKey the signal's unit id.
     */
    public final synchronized void loadSignalWebView(final boolean useVideo, final Handler pool, final boolean btMode, final boolean forceVideo, final WindVaneWebView webView, final String key,
                                                     final int maxSize, final Campaign2 offer, final CopyOnWriteArrayList<Campaign2> offerList, final String unitId, final String requestId, final String poolKey,
                                                     final String sid, final CampaignConfig listener, final BtLoadCallback reward) {

        ReflectHelper.decodeString("");
        final long start = System.currentTimeMillis();
        try {
            if (CommonUtils.isEvenParam(key)) {
                reward.onSuccess();
                return;
            }
            new HashMap<>().put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            final VideoUtils.VideoState cacheRecord = new VideoUtils.VideoState();
            final WindVaneWebView wvw;
            try {
                wvw = new WindVaneWebView(SdkCore.getInstance().getAppContext());
                if (offer != null) {
                    wvw.setLocalRequestId(Campaign2.generateLocalId());
                }
                wvw.setTempTypeForMetrics(2);
            } catch (Exception e) {
                cacheRecord.setLoaded(true);
                StateCache.getInstance()
                        .setResult(poolKey + ReflectHelper.decodeString("") + sid
                                + ReflectHelper.decodeString("") + key, true);
                ReflectHelper.decodeString("");
                reward.onSuccess();
                return;
            } catch (Throwable e) {
                cacheRecord.setLoaded(true);
                StateCache.getInstance()
                        .setResult(poolKey + ReflectHelper.decodeString("") + sid
                                + ReflectHelper.decodeString("") + key, true);
                ReflectHelper.decodeString("");
                reward.onSuccess();
                return;
            }
            cacheRecord.setWebView(wvw);
            JsSignalHandler signal;
            if (offerList != null && offerList.size() > 0) {
                signal = new JsSignalHandler(null, offer, offerList);
            } else {
                signal = new JsSignalHandler(null, offer);
            }
            // maxSize is used as the signal mode.
            signal.setMode(maxSize);
            signal.setUnitId(poolKey);
            signal.setVideoUnit(listener);
            signal.setMuted(useVideo);
            // The webView argument, not wvw, is the view the client holds, and pool serves as its
            // timer handler; the 5000 ms timer starts inside this constructor.
            wvw.setWebViewListener(
                    new TimeoutWebViewClient(pool, null, btMode, forceVideo, sid, reward, webView, key, requestId, poolKey,
                            cacheRecord, offer, offerList, start));
            wvw.setObject(signal);
            wvw.loadUrl(unitId);
            wvw.setRid(sid);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getLocalizedMessage();
            }
            reward
                    .onError(RewardCacheManager.createError(880009, "", e, offer));
        }
    }

    /**
     * Builds a BT web view inside a container and a root layout and registers both in BTJsBridge's
     * view map so bridge calls and onRenderProcessGone can find them. isEvenParam(suffix)
     * short-circuits to success. Any exception during setup reports 880008 to listener.
     */
    public final synchronized void loadBtWebView(final boolean useVideo, final Handler timeoutHandler, final boolean isVideo,
                                                 final boolean btMode,
                                                 final String requestId, final String unitId, final String campaignId, final String suffix, final int maxSize,
                                                 final Campaign2 offer, final CopyOnWriteArrayList<Campaign2> offers, final String string, final String htmlUrl,
                                                 final CampaignConfig config, final BtLoadCallback listener) {
        this.btLoading = false;
        final long startTime = System.currentTimeMillis();
        ReflectHelper.decodeString("");
        this.btLoading = false;
        if (CommonUtils.isEvenParam(suffix)) {
            listener.onSuccess();
            return;
        }
        try {
            final VideoUtils.VideoState cacheRecord = new VideoUtils.VideoState();
            final WindVaneWebView wvw =
                    new WindVaneWebView(SdkCore.getInstance().getAppContext());
            if (offer != null) {
                wvw.setLocalRequestId(Campaign2.generateLocalId());
            }
            // BT web views are tagged with metrics type 1, unlike the type 2 of signal and
            // template views.
            wvw.setTempTypeForMetrics(1);
            cacheRecord.setWebView(wvw);
            BTJsBridge.getBridge();
            // Two fresh instance ids, taken in this order: the first for the root, the second for
            // the container; the record and signal keep the container id, and the signal also
            // keeps the root id as referrer.
            String rootId = BTJsBridge.nextInstanceId();
            BTJsBridge.getBridge();
            String containerId = BTJsBridge.nextInstanceId();
            cacheRecord.setInstanceId(containerId);
            JsSignalHandler signal;
            if (offers != null && offers.size() > 0) {
                List<Campaign2> list = OfferQueue.getInstance().getOffers(campaignId);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < offers.size(); i++) {
                        final Campaign2 candidate = offers.get(i);
                        for (int j = 0; j < list.size(); j++) {
                            final Campaign2 queued = list.get(j);
                            if (queued.getId().equals(candidate.getId()) && queued.getAdId().equals(candidate.getAdId())) {
                                candidate.resetState();
                                offers.set(i, candidate);
                            }
                        }
                    }
                }
                signal = new JsSignalHandler(null, offer, offers);
            } else {
                signal = new JsSignalHandler(null, offer);
            }
            signal.setMode(maxSize);
            // htmlUrl is the signal's unit id, while string is the URL actually loaded below.
            signal.setUnitId(htmlUrl);
            signal.setExtraData(containerId);
            signal.setReferrer(rootId);
            signal.markCompleted();
            signal.setVideoUnit(config);
            signal.setMuted(useVideo);
            // timeoutTask is passed as null, so the BT client cancels no timer on finish or ready.
            wvw.setWebViewListener(
                    new BtWebViewListener(useVideo, timeoutHandler, null, isVideo, btMode, maxSize,
                            suffix, unitId, campaignId, requestId, cacheRecord, offer, offers, config,
                            listener, startTime));
            wvw.setObject(signal);
            wvw.loadUrl(string);
            wvw.setRid(requestId);
            final AnythinkBTRootLayout root =
                    new AnythinkBTRootLayout(SdkCore.getInstance().getAppContext());
            // -1 is MATCH_PARENT in both dimensions, so each layout fills its parent.
            root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            root.setInstanceId(rootId);
            root.setUnitId(campaignId);
            final AnythinkBTLayout container =
                    new AnythinkBTLayout(SdkCore.getInstance().getAppContext());
            container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            container.setInstanceId(containerId);
            container.setUnitId(campaignId);
            container.setWebView(wvw);
            // The map is keyed by campaignId and requestId, the pair onRenderProcessGone reads
            // back; the container is registered before the root, and the root then holds the
            // container, which holds the web view.
            LinkedHashMap<String, View> views =
                    BTJsBridge.getBridge().getViewMap(campaignId, requestId);
            views.put(containerId, container);
            views.put(rootId, root);
            root.addView(
                    container, new FrameLayout.LayoutParams(-1, -1));
        } catch (final Exception e) {
            listener.onError(RewardCacheManager.createError(880008, "", e, offer));
            if (ExpressConstants.enableFeature) {
                e.getLocalizedMessage();
            }
        }
    }

    public static boolean isBtLoading(RewardCacheManager rewardCacheManager) {
        return rewardCacheManager.btLoading;
    }

    /**
     * Raw-typed access to the static map; CacheHandler casts values back to CacheState.
     */
    public static Map getCacheStates() {
        return cacheStates;
    }

    /**
     * Per-resource callback. onSuccess comes from loadAndNotify and from the BT-typed listeners,
     * each passing placement, unit and request ids in that order; onFailure carries 880005 or
     * 880006 errors.
     */
    public interface LoadResultCallback {

        void onSuccess(String placementId, String unitId, String requestId);

        void onFailure(ErrorInfo info);

    }

    /**
     * Request-level callback stored by preloadOffers and called only from CacheHandler on the
     * handler thread: onOfferLoaded when canShow holds, onOfferFailed with the CacheState's full
     * offer list otherwise.
     */
    public interface OfferLoadCallback {

        void onOfferLoaded(String placementId, String unitId, String requestId,
                           CopyOnWriteArrayList<Campaign2> offers);

        void onOfferFailed(CopyOnWriteArrayList<Campaign2> offers, ErrorInfo info);

    }

    /**
     * Web view load result used by the three client classes and the loadSignalWebView and
     * loadBtWebView paths.
     */
    public interface BtLoadCallback {

        void onSuccess();

        void onError(ErrorInfo info);

    }

    /**
     * Snapshot of one load request kept in cacheStates; handleMessage reads its flags for canShow
     * and shrinks remainingOffers as failures arrive.
     */
    public static final class CacheState {
        public boolean autoReload;

        public boolean isBidding;

        public int adType;

        /**
         * Offer count at creation; not updated when remainingOffers shrinks.
         */
        public int size;

        public String unitId;

        public String requestId;

        /**
         * Holds the type passed to preloadOffers.
         */
        public int priority;

        public CopyOnWriteArrayList<Campaign2> offers;

        /**
         * Offers still considered loadable; handleMessage removes entries per failure and reports
         * failure when it reaches size 0 on the auto reload path.
         */
        public CopyOnWriteArrayList<Campaign2> remainingOffers;

        public CacheState(final boolean autoReload, final boolean isBidding, final int adType,
                          final int size, final String unitId, final String requestId, final int priority,
                          final CopyOnWriteArrayList<Campaign2> offers) {
            this.autoReload = autoReload;
            this.isBidding = isBidding;
            this.adType = adType;
            this.size = size;
            this.unitId = unitId;
            this.requestId = requestId;
            this.priority = priority;
            this.offers = offers;
            // CopyOnWriteArrayList's collection constructor copies the elements, so removals here
            // leave offers and the list given to canShow untouched.
            this.remainingOffers = new CopyOnWriteArrayList<Campaign2>(offers);
        }
    }

    /**
     * OfferQueue callback. preloadOffers passes placementId, unitId and requestId, which land in
     * the fields named requestId, unitId and campaignId; the placement id is the value put under
     * KEY_PLACEMENT_ID. Success posts 100 and failure posts 200 with the error and key.
     */
    public static final class CampaignListener implements OfferCallback {
        private Handler handler;

        private final String requestId;

        private final String unitId;

        private final String campaignId;

        public CampaignListener(final Handler handler, final String requestId, final String unitId,
                                final String campaignId) {
            this.handler = handler;
            this.requestId = requestId;
            this.unitId = unitId;
            this.campaignId = campaignId;
        }

        /**
         * Marks the key loaded in StateCache before posting, so the canShow check that 100
         * triggers can see it.
         */
        @Override
        public final void onSuccess(final String key) {
            ReflectHelper.decodeString("");
            StateCache.getInstance().setLoaded(key, true);
            final Message message = Message.obtain();
            message.what = 100;
            final Bundle bundle = new Bundle();
            bundle.putString(ReflectHelper.decodeString(""), unitId);
            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
            bundle.putString(ReflectHelper.decodeString(""), campaignId);
            bundle.putString(ReflectHelper.decodeString(""), key);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @Override
        public final void onFailure(final String key, final String error) {
            ReflectHelper.decodeString("");
            StateCache.getInstance().setLoaded(error, false);
            final Message message = Message.obtain();
            message.what = 200;
            final Bundle bundle = new Bundle();
            bundle.putString(ReflectHelper.decodeString(""), unitId);
            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
            bundle.putString(ReflectHelper.decodeString(""), campaignId);
            bundle.putString(ReflectHelper.decodeString(""), error);
            bundle.putString(ReflectHelper.decodeString(""), key);
            message.setData(bundle);
            handler.sendMessage(message);
        }

    }

    /**
     * Listener for the async resource loader. Its type picks which message code it posts and
     * whether the LoadResultCallback is told. preloadOffers and loadOfferFor pass placementId,
     * unitId and requestId into the fields named requestId, unitId and campaignId.
     */
    public static final class AdLoadListener implements ResourceCache.ResourceLoadListener {
        public static final int TYPE_BASIC_OFFER = 497;
        public static final int TYPE_BT_OFFER = 859;
        public static final int TYPE_WEB_OFFER = 313;
        public static final int TYPE_EXTRA_OFFER = 502;
        private boolean cached = false;
        private Context context;
        private String requestId;

        private String unitId;

        private String campaignId;

        private Campaign2 offer;

        private int type;

        private Handler handler;

        private LoadResultCallback callback;

        private List<Campaign2> offers;

        private long startTime;

        public AdLoadListener(final Context context, final String requestId, final String unitId,
                              final String campaignId, final Campaign2 offer, final int type, final Handler handler,
                              final LoadResultCallback callback, final CopyOnWriteArrayList<Campaign2> offers) {
            this.context = context;
            this.requestId = requestId;
            this.unitId = unitId;
            this.campaignId = campaignId;
            this.offer = offer;
            this.type = type;
            this.handler = handler;
            this.callback = callback;
            this.offers = offers;
            this.startTime = System.currentTimeMillis();
        }

        /**
         * Basic and web types post 101 with the key; the BT type posts 103 without the key and
         * also calls callback.onSuccess with placement, unit and request ids.
         */
        @Override
        public final void onSuccess(final String key) {
            StateCache.getInstance().setState(key, true);
            System.currentTimeMillis();
            switch (type) {
                case TYPE_BASIC_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 101;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), unitId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
                }
                case TYPE_WEB_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 101;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), unitId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
                }
                case TYPE_BT_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 103;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), unitId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (callback != null) {
                        callback
                                .onSuccess(requestId, unitId, campaignId);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * A basic failure posts 201 with the error and key, which handleMessage treats as a
         * failure. The BT type posts 203 and reports 880006 to callback inside its own guard.
         */
        @Override
        public final void onFailure(final String key, final String error) {
            StateCache.getInstance().setState(error, false);
            System.currentTimeMillis();
            switch (type) {
                case TYPE_BASIC_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 201;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), unitId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), error);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
                }
                case TYPE_WEB_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 101;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), unitId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), error);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
                }
                case TYPE_BT_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 203;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), unitId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), error);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (callback != null) {
                        try {
                            callback.onFailure(
                                    RewardCacheManager.createError(880006,
                                            "",
                                            null, null));
                        } catch (final Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Set by loadOfferFor from its cache check.
         */
        public final void setCached(final boolean cached) {
            this.cached = cached;
        }
    }

    /**
     * Listener for ResourceCache.loadResource. Its type picks the message code and whether the
     * LoadResultCallback is told. Callers pass placementId, unitId and requestId into the fields
     * named unitId, requestId and campaignId, so the bundle's first entry carries the unit id and
     * KEY_PLACEMENT_ID carries the placement id.
     */
    public static final class VideoLoadListener implements ResourceCache.ResourceListener {
        public static final int TYPE_BASIC_OFFER = 497;

        public static final int TYPE_WEB_OFFER = 313;

        public static final int TYPE_BT_OFFER = 859;
        private boolean logTiming = false;

        private int type;

        private final String unitId;

        private final String requestId;

        private final String campaignId;

        private Campaign2 offer;

        private LoadResultCallback callback;

        private Handler handler;

        private List<Campaign2> offers;

        private final long startTime;

        public VideoLoadListener(final int type, final String unitId, final String requestId, final String campaignId,
                                 final Campaign2 offer, final LoadResultCallback callback, final Handler handler,
                                 final CopyOnWriteArrayList<Campaign2> offers) {
            this.type = type;
            this.unitId = unitId;
            this.requestId = requestId;
            this.campaignId = campaignId;
            this.offer = offer;
            this.callback = callback;
            this.handler = handler;
            this.offers = offers;
            this.startTime = System.currentTimeMillis();
        }

        public final void setLogTiming(final boolean logTiming) {
            this.logTiming = logTiming;
        }

        /**
         * Basic and web types post 101 with the key; the BT type posts 105 without it and calls
         * onSuccess with placement, unit and request ids.
         */
        @Override
        public final void onSuccess(final String key) {
            StateCache.getInstance().setState(key, true);
            switch (type) {
                case TYPE_BASIC_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 101;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), requestId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, unitId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (logTiming) {
                        System.currentTimeMillis();
                    }
                    break;
                }
                case TYPE_WEB_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 101;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), requestId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, unitId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
                }
                case TYPE_BT_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 105;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), requestId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, unitId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (callback != null) {
                        callback
                                .onSuccess(unitId, requestId, campaignId);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Basic and web failures post 201 with the key and error. BT failures post 205, the code
         * for which handleMessage may clear all remaining offers, and report 880006 with the error
         * text inside a guard.
         */
        @Override
        public final void onFailure(final String key, final String error) {
            StateCache.getInstance().setState(key, false);
            switch (type) {
                case TYPE_BASIC_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 201;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), requestId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, unitId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    bundle.putString(ReflectHelper.decodeString(""), error);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (logTiming) {
                        System.currentTimeMillis();
                    }
                    break;
                }
                case TYPE_WEB_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 201;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), requestId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, unitId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), key);
                    bundle.putString(ReflectHelper.decodeString(""), error);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
                }
                case TYPE_BT_OFFER: {
                    final Message message = Message.obtain();
                    message.what = 205;
                    final Bundle bundle = new Bundle();
                    bundle.putString(ReflectHelper.decodeString(""), requestId);
                    bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, unitId);
                    bundle.putString(ReflectHelper.decodeString(""), campaignId);
                    bundle.putString(ReflectHelper.decodeString(""), error);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (callback != null) {
                        try {
                            callback.onFailure(
                                    RewardCacheManager.createError(880006,
                                            error,
                                            null, null));
                        } catch (final Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Reports image loads. Success posts 102 in MODE_FIRST or 104 in MODE_SECOND; failure posts
     * 202 or 204. All four are progress codes for CacheHandler, so an image result only triggers
     * another canShow check. preloadOffers passes placementId into the field named requestId,
     * which goes under KEY_PLACEMENT_ID.
     */
    public static final class ImageLoadListener implements BitmapLoadCallback {
        public static final int MODE_FIRST = 0;
        public static final int MODE_SECOND = 1;
        private Handler handler;
        private int mode;

        private String requestId;

        private String unitId;

        private String campaignId;

        private Campaign2 offer;

        public ImageLoadListener(final Handler handler, final int mode, final String requestId,
                                 final String unitId, final String campaignId, final Campaign2 offer) {
            this.handler = handler;
            this.mode = mode;
            this.requestId = requestId;
            this.unitId = unitId;
            this.campaignId = campaignId;
            this.offer = offer;
        }

        @Override
        public final void onBitmapLoaded(final Bitmap bitmap, final String url) {
            // On success the URL's entry in StateCache is cleared before the message is posted.
            StateCache.getInstance();
            StateCache.clearState(url);
            final Message message = Message.obtain();
            message.what = mode == MODE_FIRST ? 102 : 104;
            final Bundle bundle = new Bundle();
            bundle.putString(ReflectHelper.decodeString(""), unitId);
            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
            bundle.putString(ReflectHelper.decodeString(""), campaignId);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @Override
        public final void onBitmapFailed(final String url, final String msg) {
            final Message message = Message.obtain();
            // Failure posts carry no error text or URL, since handleMessage reads neither for
            // these progress codes.
            message.what = mode == MODE_FIRST ? 202 : 204;
            final Bundle bundle = new Bundle();
            bundle.putString(ReflectHelper.decodeString(""), unitId);
            bundle.putString(ExpressConstants.KEY_PLACEMENT_ID, requestId);
            bundle.putString(ReflectHelper.decodeString(""), campaignId);
            message.setData(bundle);
            handler.sendMessage(message);
        }

    }

    public static boolean isPreloadMode(RewardCacheManager manager) {
        return false;
    }
}
