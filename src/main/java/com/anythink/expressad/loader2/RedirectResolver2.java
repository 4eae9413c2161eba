/*
 * Resolves an ad's click URL on a background task by following redirect responses hop by hop, then
 * decides whether the final target must still be opened in a web page. runTask gets a TrackingInfo
 * from resolveRedirects, which fetches each hop through SocketRequester or UrlContentLoader and
 * keeps the latest response in lastResponse. If resolution succeeded and the task is still
 * running, ResultFiller either reports at once or starts a WebPageLoader with resultListener. In
 * that case it blocks on loadSignal until a listener event calls notifyResult. The result reaches
 * the caller through the ForegroundCallback set with setCallback.
 */
package com.anythink.expressad.loader2;

import static app.strings.ReflectHelper.decodeString;

import app.log.TextBuilders;
import app.text.MiscUtils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.foundation.task.Task2;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CacheFileUtils;
import com.anythink.expressad.cache.PreloadManager;
import com.anythink.expressad.info.AdInfo2;
import com.anythink.expressad.loader2.info.RedirectParams;
import com.anythink.expressad.info.TrackingInfo;

import java.net.URI;
import java.util.concurrent.Semaphore;

public final class RedirectResolver2 extends Task2 {
    /**
     * Load kinds written into TrackingInfo by resolveRedirects: landing page for hops fetched by
     * UrlContentLoader, deep link for hops sent through SocketRequester.
     */
    public static final int KIND_LANDING_PAGE = 1;
    public static final int KIND_STORE = 2;
    public static final int KIND_DEEP_LINK = 3;

    private static final String TAG = decodeString("");
    /**
     * Hop limit for resolveRedirects; if all ten responses are redirects, the loop ends and
     * returns the TrackingInfo as the last redirect left it.
     */
    private static final int MAX_REDIRECTS = 10;

    private Context context;
    private String url;
    private String appId;
    private String placementId;
    private Campaign2 adUnit;
    /**
     * Passed unchanged to each loader; SocketRequester.request receives cacheEnabled as its
     * addHeaders argument and previewMode as checkChannel, so they control which user-agent
     * headers it sends.
     */
    private boolean cacheEnabled;
    private boolean previewMode;
    private int sourceType;
    /**
     * Gates rewriteUrl, which runs on the start URL and again on every followed redirect target.
     */
    private boolean rewriteUrls;

    /**
     * Replaced in runTask by the object resolveRedirects returns, then updated in place by the
     * resultListener callbacks while a page loads.
     */
    private TrackingInfo currentResult;
    /**
     * Response of the most recent hop; runTask copies its type as the status code and passes it to
     * ResultFiller.
     */
    private AdInfo2 lastResponse;
    private RedirectListener listener;
    private ForegroundCallback callback;
    /**
     * Starts with zero permits, so ResultFiller.fillResult blocks after starting a page load until
     * notifyResult releases one.
     */
    private final Semaphore loadSignal = new Semaphore(0);

    /**
     * Receives WebPageLoader events; every event that ends the load goes through notifyResult,
     * which is what unblocks the waiting task thread.
     */
    private final WebPageLoader.PageCallback resultListener = new WebPageLoader.PageCallback() {
        // Locks the listener object itself, not the resolver; marks success even after a load
        // error, reports to the callback, then releases the permit fillResult waits on.
        private void notifyResult() {
            synchronized (this) {
                currentResult.setSuccess(true);
                if (callback != null) {
                    callback.onResolved(currentResult);
                }
                releaseLoad();
            }
        }

        @Override
        public final boolean shouldInterceptUrl(String interceptUrl) {
            // True only when applyUrlType classifies the URL as a market or deep link, which ends
            // the wait; an ordinary web URL is recorded as type 2 and the page keeps loading.
            boolean found = verifyUrl(interceptUrl);
            if (found) {
                notifyResult();
            }
            return found;
        }

        @Override
        public final void onLoadError(String errorUrl, String extraInfo, String errorMsg) {
            if (!TextUtils.isEmpty(extraInfo)) {
                currentResult.setExtraInfo(extraInfo);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                currentResult.setScene(errorMsg);
            }
            verifyUrl(errorUrl);
            notifyResult();
        }

        @Override
        public final boolean isCancelled() {
            // Reports false on every call, so this listener never asks the page loader to stop.
            return false;
        }

        @Override
        public final void onLoadFinished(String finishedUrl, String extraInfo) {
            // A finished page ends the wait even when its URL is an ordinary web link; the scene
            // is overwritten with the loader's extra info.
            verifyUrl(finishedUrl);
            currentResult.setScene(extraInfo);
            notifyResult();
        }

        @Override
        public final boolean isPageReady(String readyUrl) {
            // Same rule as shouldInterceptUrl: only a market or deep link ends the wait here.
            boolean found = verifyUrl(readyUrl);
            if (found) {
                notifyResult();
            }
            return found;
        }
    };

    public RedirectResolver2(RedirectParams params) {
        this.context = params.getContext();
        this.url = params.getUrl();
        this.appId = params.getAppId();
        this.placementId = params.getPlacementId();
        this.adUnit = params.getCampaign();
        this.cacheEnabled = params.isCacheEnabled();
        this.previewMode = params.isPreviewMode();
        this.sourceType = params.getSourceType();
        this.rewriteUrls = params.isRewriteUrls();
    }

    @Override
    public final void runTask() {
        currentResult = new TrackingInfo();
        currentResult.setUrl(url);
        // Returns null if the task left the running state during the loop.
        currentResult = resolveRedirects(url);

        // A recorded URL upgrades the result to success, so a hop that stopped with a URL set but
        // success false is reported as successful. Examples are a missing response or one carrying
        // error text.
        if (currentResult != null && !TextUtils.isEmpty(currentResult.getUrl())) {
            currentResult.setSuccess(true);
        }

        // When stopped, the callback receives currentResult as is, which can be null after an
        // early return from resolveRedirects.
        if (state != State.RUNNING) {
            if (callback != null) {
                callback.onResolved(currentResult);
            }
            return;
        }

        if (!currentResult.isSuccess()) {
            if (callback != null) {
                callback.onResolved(currentResult);
            }
        } else {
            // On success the last status is copied before fillResult, which may block this thread
            // on loadSignal until the page load reports.
            if (lastResponse != null) {
                currentResult.setStatusCode(lastResponse.type);
            }
            ResultFiller.fillResult(currentResult, lastResponse, appId, placementId, context, resultListener, callback, loadSignal);
        }
    }

    /**
     * Follows redirects for up to {@link #MAX_REDIRECTS} hops. Returns null once the task is no
     * longer running.
     */
    private TrackingInfo resolveRedirects(String startUrl) {
        // Holds the start URL's scheme; together with host it is used to make a relative redirect
        // target absolute.
        String hashCode = "";
        String previousUrl = "";
        String effectiveUrl = rewriteUrl(startUrl);
        TrackingInfo trackingInfo = new TrackingInfo();
        SocketRequester socketRequester = new SocketRequester();
        UrlContentLoader urlContentLoader = new UrlContentLoader();
        String host = "";
        try {
            // Only network URLs are parsed; if parsing throws, hashCode is reset to empty and
            // relative targets are no longer resolved.
            if (URLUtil.isNetworkUrl(effectiveUrl)) {
                URI uri = URI.create(effectiveUrl);
                String scheme = uri.getScheme();
                host = uri.getHost();
                hashCode = scheme;
            }
        } catch (Exception e) {
            e.getMessage();
            hashCode = previousUrl;
        }
        int kind;
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            if (this.state != State.RUNNING) {
                return null;
            }
            // URLs starting with this prefix go through the socket protocol and count as deep-link
            // hops; all others are loaded as landing pages.
            if (effectiveUrl.startsWith(decodeString(""))) {
                kind = KIND_DEEP_LINK;
                lastResponse = socketRequester.request(effectiveUrl, adUnit, cacheEnabled, previewMode);
            } else {
                lastResponse = urlContentLoader.load(effectiveUrl, cacheEnabled, previewMode, adUnit);
                kind = KIND_LANDING_PAGE;
            }
            // No response at all: stop with the current URL and success false.
            if (lastResponse == null) {
                trackingInfo.setUrl(effectiveUrl);
                trackingInfo.setSuccess(false);
                break;
            }
            // Error text ends resolution; on the first hop the URL is also queued with
            // PreloadManager, passing the error text along.
            if (!TextUtils.isEmpty(lastResponse.extraInfo)) {
                trackingInfo.setUrl(effectiveUrl);
                trackingInfo.setExtraInfo(lastResponse.extraInfo);
                trackingInfo.setLoadType(kind);
                trackingInfo.setKey(lastResponse.buildKey());
                trackingInfo.setSuccess(false);
                if (i == 0) {
                    PreloadManager.getInstance().addRequest(effectiveUrl, lastResponse.extraInfo,
                            adUnit, placementId, cacheEnabled, previewMode, sourceType);
                }
                break;
            }
            // A 200 answer ends resolution with this URL as final and keeps the response's scene.
            if (lastResponse.type == 200) {
                trackingInfo.setResolved(true);
                trackingInfo.setUrl(effectiveUrl);
                trackingInfo.setSuccess(true);
                String scene = lastResponse.scene;
                trackingInfo.setScene(scene);
                break;
            }
            // 301, 302 and 307 count as one redirect; the target arrives in unitId, which is where
            // SocketRequester puts the location it reads.
            if (lastResponse.type == 301 || lastResponse.type == 302 || lastResponse.type == 307) {
                trackingInfo.setSuccess(true);
                trackingInfo.addRedirect();
                // A redirect without a target makes the current URL final.
                if (TextUtils.isEmpty(lastResponse.unitId)) {
                    trackingInfo.setResolved(true);
                    trackingInfo.setUrl(effectiveUrl);
                    break;
                }
                String unitId = lastResponse.unitId;
                // A target with the absolute prefix replaces the URL. One with the relative prefix
                // is joined as scheme, separator, host, then target. For scheme s, host h and
                // target t, the next URL is s, the separator, h, t.
                if (unitId.startsWith(decodeString(""))) {
                    effectiveUrl = unitId;
                } else if (unitId.startsWith(decodeString(""))
                        && !TextUtils.isEmpty(hashCode) && !TextUtils.isEmpty(host)) {
                    effectiveUrl = TextBuilders.newBuilder(hashCode)
                            .append(decodeString(""))
                            .append(host)
                            .append(unitId)
                            .toString();
                    // Only the first relative redirect is resolved against the original host
                    host = null;
                    hashCode = null;
                } else {
                    // A target with neither prefix is taken as the final URL without being
                    // fetched.
                    trackingInfo.setResolved(true);
                    trackingInfo.setUrl(unitId);
                    break;
                }
                // A market link is final and is not followed further.
                if (CacheFileUtils.DeepLinkHelper.isMarketLink(effectiveUrl)) {
                    trackingInfo.setResolved(true);
                    trackingInfo.setUrl(effectiveUrl);
                    break;
                }
                // The suffix is applied again to each new hop before the next fetch.
                effectiveUrl = rewriteUrl(effectiveUrl);
            } else {
                // Any other status ends resolution as unresolved; on the first hop the URL is
                // queued with PreloadManager before returning.
                trackingInfo.setResolved(false);
                trackingInfo.setUrl(effectiveUrl);
                if (i == 0) {
                    PreloadManager.getInstance().addRequest(effectiveUrl, lastResponse.extraInfo,
                            adUnit, placementId, cacheEnabled, previewMode, sourceType);
                }
                return trackingInfo;
            }
        }
        return trackingInfo;
    }

    /**
     * Returns the URL unchanged when rewriting is off or AdConfig gives an empty suffix; otherwise
     * appends the suffix.
     */
    private String rewriteUrl(String original) {
        if (!rewriteUrls) {
            return original;
        }
        String appended = AdConfig.getUrlSuffix(context, original);
        return TextUtils.isEmpty(appended)
                ? original
                : MiscUtils.concat(original, appended);
    }

    /**
     * True only for market or deep links; also stores the URL and its type in currentResult.
     */
    private boolean verifyUrl(String url) {
        return ResultFiller.applyUrlType(url, currentResult);
    }

    private void awaitLoad() {
        loadSignal.acquireUninterruptibly();
    }

    /**
     * Gives back the permit that fillResult blocks on after starting a page load.
     */
    private void releaseLoad() {
        loadSignal.release();
    }

    @Override
    public final void cancelTask() {
    }

    @Override
    public final void pauseTask() {
    }

    public final void setListener(RedirectListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before runTask for results to be delivered; with a null callback every report is
     * skipped.
     */
    public final void setCallback(ForegroundCallback callback) {
        this.callback = callback;
    }
}
