/*
 * Follows an ad click URL's HTTP redirect chain one hop at a time and records the final URL and a
 * numeric URL type in a TrackingInfo. The load methods store the URL and listener, clear the
 * previous result, and pass the request to a LocalBroadcastHelper with a cross-cache flag derived
 * from the campaign link type. The inner RedirectTask runs the hop loop and shares url,
 * retryCount, result and running with its outer instance. stop() clears running, which ends the
 * loop before its next request and keeps StateListener from posting any callback to the main
 * thread.
 */
package com.anythink.expressad.loader2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.task.Task2;
import com.anythink.expressad.foundation.task.TaskManager;
import com.anythink.expressad.cache.PreloadManager;
import com.anythink.expressad.info.TrackingInfo;

import java.net.HttpURLConnection;
import java.net.URL;

import app.strings.ReflectHelper;

public final class RedirectResolver extends ResolverState {
    private static final boolean DEBUG_ENABLED = true;
    private int loadMode;
    /**
     * Counts requests sent by RedirectTask; the final classification treats 10 or more as an
     * exhausted chain and marks the URL type 2.
     */
    private int retryCount = 0;
    /**
     * Current position in the chain: load sets it, each redirect hop replaces it, and the task
     * copies it into result at the end.
     */
    private String url = null;
    /**
     * Cleared by each load; RedirectTask replaces it with a fresh TrackingInfo when it starts.
     */
    public TrackingInfo result = null;
    private ResolverListener listener2 = null;
    /**
     * Starts true; only stop() sets it false, and it is checked before every hop and before
     * posting a callback.
     */
    private boolean running = true;
    /**
     * Bound to the main looper so listener callbacks run on the UI thread rather than the task's
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TaskManager webCache;
    private LocalBroadcastHelper requestHelper;

    public RedirectResolver(Context context) {
        webCache = new TaskManager(context);
        requestHelper = new LocalBroadcastHelper(context);
    }

    /**
     * Takes the URL from the campaign's click URL and passes fixed flags: ready-track true, bid
     * false, native preload type; isCrossCache is true when the link type equals either decoded
     * constant.
     */
    private void startLoad(String unitId, Campaign2 campaign, ResolverListener listener) {
        url = new String(campaign.getClickUrl());
        listener2 = listener;
        result = null;
        boolean isCrossCache = ReflectHelper
                       .decodeString("")
                       .equals(campaign.getLinkType()) || ReflectHelper
                                    .decodeString("")
                                    .equals(campaign.getLinkType());
        requestHelper.resolve(campaign.getClickUrl(), listener, isCrossCache, campaign.getAdChannelType(), unitId, campaign, true, false, PreloadManager.TYPE_NATIVE);
    }

    /**
     * Same flow as startLoad but with a caller-supplied URL and flags; a null campaign is accepted
     * and gives isCrossCache false and an empty channel type.
     */
    public final void load(String unitId, Campaign2 campaign, ResolverListener listener, String url, boolean isReadyTrack, boolean isBidCampaign, int preloadType) {
        this.url = url;
        listener2 = listener;
        result = null;
        loadMode = preloadType;
        boolean isCrossCache = false;
        String adChannelType = "";
        if (campaign != null) {
            isCrossCache = ReflectHelper.decodeString("")
                               .equals(campaign.getLinkType()) || ReflectHelper
                                            .decodeString("")
                                            .equals(campaign.getLinkType());
            adChannelType = campaign.getAdChannelType();
        }
        requestHelper.resolve(url, listener, isCrossCache, adChannelType, unitId, campaign, isReadyTrack, isBidCampaign, preloadType);
    }

    public final boolean isActive() {
        return running;
    }

    @Override
    public final void stop() {
        running = false;
    }

    public final class RedirectTask extends Task2 {
        private RedirectTask() {
        }

        @Override
        public final void runTask() {
            try {
                result = new TrackingInfo();
                for (int i = 0; i < 10; i++) { // at most 10 requests along the redirect chain
                    // Checked once per hop, so stop() ends the chain between requests but not
                    // during one already in progress.
                    if (!running) return;
                    retryCount++;
                    String redirectUrl = null;
                    String location = null;
                    // Defaults to 200 so that a failed request after the first hop falls into the
                    // 200 branch: with no location it gets URL type 2 and ends as resolved.
                    int statusCode = 200;

                    HttpURLConnection connection = null;
                    try {
                        // Each hop normalises spaces again because a redirect target may contain
                        // them.
                        url = url.replace(" ", ReflectHelper.decodeString(""));
                        ReflectHelper.decodeString("");
                        URL urlObject = new URL(url);
                        connection = (HttpURLConnection) urlObject.openConnection();
                        connection.setRequestMethod(ReflectHelper.decodeString(""));
                        connection.setRequestProperty(ReflectHelper.decodeString(""), DeviceInfo.getUserAgentFull());
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        // Automatic following is off so each 3xx response comes back here and the
                        // loop can inspect, classify and count every hop itself.
                        connection.setInstanceFollowRedirects(false);
                        connection.connect();
                        statusCode = connection.getResponseCode();
                        redirectUrl = connection.getHeaderField(ReflectHelper.decodeString(""));
                        location = connection.getHeaderField(ReflectHelper.decodeString(""));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only a failure on the very first request aborts the whole result as
                        // unsuccessful; later failures keep the URL reached so far.
                        if (i == 0) {
                            result.setSuccess(false);
                            result.setErrorMessage(e.getLocalizedMessage());
                            return;
                        }
                    } finally {
                        // Disconnecting in finally releases each hop's connection whether or not
                        // the request threw.
                        if (connection != null) connection.disconnect();
                    }

                    // Only 301, 302 and 307 are followed; any other non-200 status, such as 303 or
                    // 308, reaches the last branch and ends unresolved.
                    if (statusCode == 301 || statusCode == 302 || statusCode == 307) {
                        // A redirect with no target ends the chain with the current url as final.
                        if (TextUtils.isEmpty(redirectUrl)) {
                            result.setResolved(true);
                            break;
                        }
                        // A target that does not start with the decoded prefix is not requested;
                        // it becomes the final url and the chain stops.
                        if (!redirectUrl.toLowerCase().startsWith(ReflectHelper.decodeString(""))) {
                            url = redirectUrl;
                            result.setResolved(true);
                            break;
                        }
                        url = redirectUrl;
                        // A target with the decoded suffix stops the loop without marking it
                        // resolved, leaving the checks after the loop to classify it.
                        if (!TextUtils.isEmpty(url)
                                && url.toLowerCase().endsWith(ReflectHelper.decodeString(""))) {
                            break;
                        }

                    } else if (statusCode == 200) {
                        // A final 200 response gets type 2 when its second header is empty or
                        // contains either decoded marker, otherwise type 3.
                        if (TextUtils.isEmpty(location)
                                || location.indexOf(ReflectHelper.decodeString("")) >= 0
                                || location.indexOf(ReflectHelper.decodeString("")) >= 0) {
                            result.setUrlType(2);
                        } else {
                            result.setUrlType(3);
                        }
                        result.setResolved(true);
                        break;
                    } else {
                        result.setResolved(false);
                        break;
                    }
                }
                // Classification of the final url overrides the loop's result: note indexOf > 0
                // ignores a match at position 0. If the loop ran all 10 hops, retryCount is at
                // least 10 and the url falls to type 2 unless a prefix or suffix rule matched.
                if (url.toLowerCase().startsWith(ReflectHelper.decodeString(""))
                    || url.toLowerCase().indexOf(ReflectHelper.decodeString("")) > 0) {
                    result.setUrlType(1);
                    result.setUrl(url);
                    result.setResolved(true);
                } else if (url.toLowerCase().endsWith(ReflectHelper.decodeString(""))) {
                    result.setUrlType(3);
                    result.setUrl(url);
                    result.setResolved(true);
                } else {
                    if (retryCount >= 10 || !result.isResolved()) {
                        result.setUrlType(2);
                    }
                    result.setUrl(url);
                }
                // Reaching this line marks success even when the chain ended unresolved;
                // isResolved carries that distinction.
                result.setErrorMessage(null);
                result.setSuccess(true);
            } catch (final Exception e) {
                // Keeps the last url reached so a caller can still see how far the chain got.
                result.setUrl(url);
                result.setSuccess(false);
                result.setErrorMessage(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        /**
         * Cancel and pause do nothing; stopping is done only through the outer running flag.
         */
        @Override
        public final void cancelTask() {

        }

        @Override
        public final void pauseTask() {

        }
    }

    /**
     * Bridges task completion to the main thread; it reacts only to FINISHED and only while the
     * resolver is still running.
     */
    private static final class StateListener implements Task2.Listener {
        private RedirectResolver resolver = null;

        @Override
        public final void onStateChanged(final Task2.State state) {
            if (state == Task2.State.FINISHED) {
                if (!resolver.running) return;
                resolver.handler.post((new Runnable() {
                    @Override
                    public final void run() {
                        if (resolver.listener2 != null) {
                            // A successful result returns without calling anything; only a failed
                            // one triggers onFailure on the result.
                            if (resolver.result.isSuccess()) {
                                return;
                            }
                            resolver.result.onFailure();
                        }
                    }
                }));

            }
        }

        private StateListener(RedirectResolver resolver) {
            this.resolver = resolver;
        }
    }
}
