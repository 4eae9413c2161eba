/*
 * Runs the playable ad shown during a reward flow: it shows a loading view, loads a playable page
 * into the end-card web view, connects a script bridge from the main web view to the end card's JS
 * bridge, and counts down the reward time. One Handler serves two message types. Type 900 is a
 * per-second tick that reschedules itself, and type 800 logs one load-status report. They share
 * the playableReady, playableCompleted, finished and closeRequested flags. Call the constructor
 * first, then initialize(), which sets webHost, the loading view and orientation; the bridge,
 * page-loading and countdown methods depend on it. destroy() removes every pending message and the
 * receivers.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.bridge.JsMethodHandler;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.HomeWatcherReceiver;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.common.CommonConfig;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebViewClient;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.volume.NetworkStateListener;
import com.bytedance.sdk.openadsdk.volume.PlayableActionListener;
import com.bytedance.sdk.openadsdk.volume.PlayableCloseListener;
import com.bytedance.sdk.openadsdk.jsbridge3.JsBridgeHandler;
import com.bytedance.sdk.openadsdk.jsbridge3.JsEventListener;
import com.bytedance.sdk.openadsdk.jsbridge3.PlayableKind;
import com.bytedance.sdk.openadsdk.playable.PlayableLog;
import com.bytedance.sdk.openadsdk.jsbridge3.PlayableScriptBridge;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Implements Handler.Callback so that the field handler delivers both the 800 and 900 messages to
 * handleMessage below. It implements NetworkStateListener so that initialize can register it for
 * volume changes.
 */
public class PlayableController implements Handler.Callback, NetworkStateListener {
    private final PlayableContext context;
    private final Activity activity;
    private final String sessionId;
    @NonNull
    private final AdModel adModel;
    /**
     * Handler(Callback) binds to the Looper of the thread that builds this controller, so
     * construction must happen on a Looper thread such as the main thread. All countdown and
     * status logic then runs on that thread.
     */
    private final Handler handler = new Handler(this);
    /**
     * Shared by onPlayEnd and onPlayableClosed. getAndSet(true) lets only the first caller run the
     * guarded part, and any later call returns at that point.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Installed into PlayableLog only when debug mode is on in initJsBridge. It forwards bridge
     * errors to Logger2.error unchanged.
     */
    private static final PlayableLog.ErrorLogger errorLogger = new PlayableLog.ErrorLogger() {
        @Override
        public void logError(String tag, String msg, Throwable t) {
            Logger2.error(tag, msg, t);
        }
    };
    private PlayableLoadingView loadingView;
    private PlayableScriptBridge jsBridge;
    private RewardWebController webHost;
    private HomeWatcherReceiver homeWatcher;
    /**
     * Set from context.orientation in initialize. buildPlayableUrl uses it to choose between two
     * orientation markers, depending on whether the value is exactly 1.
     */
    private int orientation = 1;
    /**
     * Starts true. In the client built by loadPlayablePage, every error callback sets it false and
     * nothing there sets it back. After one error, every later onPageFinished skips its timed log.
     */
    private boolean loadSucceeded = true;
    public boolean pageLoaded = false;
    /**
     * Set by either home-key callback from registerHomeWatcher. reportTrackEvent logs only while
     * it is true and clears it for one specific tag.
     */
    public boolean homePressed = false;
    /**
     * Zero means the countdown has not started, and startCountdown uses that to run only once.
     * reportTrackEvent and addPlayDuration measure their durations from this value.
     */
    public long startTime = 0L;
    private boolean started;
    /**
     * Volatile because other threads may read it. When false, 900 ticks that reach handleMessage
     * are dropped without rescheduling, which ends the tick chain.
     */
    private volatile boolean playableReady;
    /**
     * Set only in onPlayEnd after the playable is hidden. When the skip time runs out,
     * handleMessage finishes the reward if this is true and shows the close control if it is
     * false.
     */
    private volatile boolean playableCompleted;
    /**
     * Seconds to resume the countdown from in sendDelayedCountdown. setRemainingSeconds stores one
     * less than its argument, while restoreRemainingSeconds stores the argument unchanged.
     */
    public int remainingSeconds = 0;
    /**
     * rewardTotal comes from the model's reward duration and rewardBase from the settings' skip
     * duration. Both are filled by recordRewardState and combined in computeRewardTime.
     */
    public int rewardTotal = 0;
    public int rewardBase = 0;
    /**
     * rewardEarned becomes true when the countdown reaches zero, unless closeRequested was set
     * earlier by sendPlayableMessage(5).
     */
    private boolean rewardEarned;
    private boolean closeRequested;
    private boolean destroyed;
    private Listener listener;

    /**
     * Of the three callbacks, only onLoadFailed acts. It skips the report when the activity is
     * finishing, when loading is disabled or when the load timeout is off. Otherwise it posts an
     * immediate status 1 report.
     */
    private final PlayableActionListener playableListener = new PlayableActionListener() {
        @Override
        public void onLoadFailed() {
            if (context.activity.isFinishing()) {
                return;
            }

            if (!context.adModel.isPlayableLoadingEnabled()) {
                return;
            }

            if (PlayableUtils.isLoadTimeoutEnabled(context.adModel)) {
                // Removes the timeout report scheduled by initialize, so this failure produces the
                // only 800 report for the load.
                handler.removeMessages(800);
                handler.sendMessage(createPlayableMessage(1, 0));
            }
        }

        @Override
        public void onLoadProgress(int result) {

        }

        @Override
        public void onLoadSuccess() {

        }
    };

    /**
     * The handler field initializer runs before this body, so the thread that calls the
     * constructor decides which Looper processes messages.
     */
    public PlayableController(PlayableContext ctx) {
        context = ctx;
        activity = ctx.activity;
        sessionId = ctx.sessionId;
        adModel = ctx.adModel;
    }

    /**
     * Compares the configured type key with five constants in order; the first match wins, and
     * OTHER is returned when none match. It calls equals on the key, so the key must be non-null.
     */
    @NonNull
    private static PlayableKind resolvePlayableKind() {
        String key = CommonConfig.getTypeKey();
        if (key.equals(StringDecoder.decodeString(""))) {
            return PlayableKind.FIRST;
        }
        if (key.equals(StringDecoder.decodeString(""))) {
            return PlayableKind.SECOND;
        }
        if (key.equals(StringDecoder.decodeString(""))) {
            return PlayableKind.THIRD;
        }
        if (key.equals(StringDecoder.decodeString(""))) {
            return PlayableKind.FOURTH;
        }
        if (key.equals(StringDecoder.decodeString(""))) {
            return PlayableKind.FIFTH;
        }
        return PlayableKind.OTHER;
    }

    /**
     * Resolves the kind again on every call. The JsBridgeHandler built in initJsBridge returns
     * this value from getHandlerType.
     */
    public static PlayableKind getPlayableKind() {
        return resolvePlayableKind();
    }

    /**
     * Needs context.rootView. If the view is missing, loadingView stays null and every
     * loading-view method in this class does nothing.
     */
    private void findLoadingView() {
        loadingView = (PlayableLoadingView) context.rootView.findViewById(ViewIds.PLAYABLE_LOADING);
    }

    /**
     * Returns the settings base URL unchanged when it is empty or the ad has no app info;
     * loadPlayablePage treats an empty result as "no page". Otherwise it appends URL-encoded app
     * fields after fixed separators. The icon URL falls back to "" so it can always be encoded,
     * and appLabel is read from getAppName, the same as appName.
     */
    private String buildPlayableUrl() {
        String base = AppContextHolder.getSettings().getPlayableBaseUrl();
        if (TextUtils.isEmpty(base)) {
            return base;
        }
        if (adModel.getAppInfo() == null) {
            return base;
        }
        String appName = adModel.getAppInfo().getAppName();
        double score = adModel.getAppInfo().getScore();
        int commentCount = adModel.getAppInfo().getCommentCount();
        String iconUrl = adModel.getIcon() != null && !TextUtils.isEmpty(adModel.getIcon().getImageUrl())
                ? adModel.getIcon().getImageUrl() : "";
        String logExtra = adModel.getLogExtra();
        String packageName = adModel.getAppInfo().getPackageName();
        String downloadUrl = adModel.getAppInfo().getDownloadUrl();
        String appLabel = adModel.getAppInfo().getAppName();
        String buttonText = adModel.getButtonText();
        return base + StringDecoder.decodeString("")
                + StringDecoder.decodeString("")
                + URLEncoder.encode(appName) + StringDecoder.decodeString("")
                + score + StringDecoder.decodeString("")
                + commentCount + StringDecoder.decodeString("")
                + URLEncoder.encode(iconUrl) + StringDecoder.decodeString("")
                + URLEncoder.encode(logExtra)
                + StringDecoder.decodeString("") + URLEncoder.encode(packageName)
                + StringDecoder.decodeString("") + URLEncoder.encode(downloadUrl)
                + StringDecoder.decodeString("") + URLEncoder.encode(appLabel)
                + StringDecoder.decodeString("")
                + (orientation == 1 ? StringDecoder.decodeString("")
                : StringDecoder.decodeString(""))
                + StringDecoder.decodeString("") + URLEncoder.encode(buttonText);
    }

    // Builds a load status report message; only status 3 carries a detail code
    public static Message createPlayableMessage(int msg, int detail) {
        Message msgObj = Message.obtain();
        msgObj.what = 800;
        msgObj.arg1 = msg;
        if (msg == 3) {
            msgObj.arg2 = detail;
        }
        return msgObj;
    }

    /**
     * Clears the listener before unregistering. The catch covers the IllegalArgumentException
     * thrown when the receiver was never registered, and the null pointer when registerHomeWatcher
     * never ran.
     */
    private void unregisterHomeWatcher(Context ctx) {
        try {
            homeWatcher.setHomeKeyListener(null);
            ctx.getApplicationContext().unregisterReceiver(homeWatcher);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Shows the loading view only when loading is enabled and the ad is in reward mode; otherwise
     * it hides the view. initialize schedules the load timeout only when this returns true.
     */
    private boolean tryShowLoading() {
        if (loadingView == null) {
            return false;
        }
        if (adModel.isPlayableLoadingEnabled() && PlayableUtils.isPlayableRewardMode(adModel)) {
            loadingView.show(adModel, orientation);
            return true;
        }
        loadingView.hide();
        return false;
    }

    /**
     * Returns early when the loading view is already visible. Otherwise it seeds the progress bar
     * from the main web view's current progress, so the bar does not restart at zero. The bridge
     * is told that loading is shown even when there is no loading view.
     */
    public void showPlayableView() {
        if (loadingView != null && loadingView.isShown()) {
            return;
        }
        if (loadingView != null) {
            loadingView.show(adModel, orientation);
            int progress = 0;
            if (context.webController.getMainWebView() != null) {
                progress = context.webController.getMainWebView().getProgress();
            }
            loadingView.setProgress(progress);
        }
        if (jsBridge != null) {
            jsBridge.onLoadingShown();
        }
    }

    /**
     * The steps before the finished guard run on every call, and the steps after it run only once.
     * Those later steps branch three ways: a playable end card the web controller has not closed
     * ends the playable and may start the countdown; one it has closed is skipped; any other ad
     * stops after the state update.
     */
    public void onPlayEnd() {
        if (!PlayableUtils.hasPlayableEndCardPage(adModel) && loadingView != null && loadingView.isShown()
                && context.countdownTimer != null) {
            // Must run before the loading view is hidden below, because it depends on isShown().
            // Time is in milliseconds, so rewardTotal 30 starts the timer at 30000.
            context.countdownTimer.start(getRewardTotal() * 1000);
        }

        if (PlayableUtils.isPlayableTimedMode(adModel) && loadingView != null && loadingView.isShown()) {
            context.rewardFlow.onLoadingClosed(context.rewardHost);
        }

        if (loadingView != null) {
            loadingView.hide();
        }

        // Everything after this point runs once, shared with onPlayableClosed.
        if (finished.getAndSet(true)) {
            return;
        }

        if (context.webController.isPlayableClosed()) {
            if (jsBridge != null) {
                jsBridge.setState(1);
            }
        }

        if (PlayableUtils.isPlayable(adModel) && PlayableUtils.isPlayableEndCard(adModel)) {
            if (context.webController != null && !context.webController.isPlayableClosed()) {
                // Close type 3 means the web controller reports the playable finished, and 2 means
                // it did not.
                int closeType = context.webController.isPlayableFinished() ? 3 : 2;

                if (jsBridge != null) {
                    jsBridge.setState(closeType);
                }

                if (PlayableUtils.isPlayableRewardMode(context.adModel)) {
                    // The slot type is the settings key for the skip duration. startCountdown
                    // below does nothing if the countdown already started.
                    recordRewardState(context.slotType,
                            context.adModel,
                            context.adModel.isRewardByDuration());
                    startCountdown();
                    context.rewardTracker.onCountdownStart();
                }

                context.rewardFlow.setVisible(false);

                context.webController.hidePlayable();
                // Marks the playable completed so that countdown ticks can finish the reward once
                // the skip time runs out.
                playableCompleted = true;

                context.topBar.setSkipVisible(false);
                context.audioManager.setMute(true);

                context.muted = true;

                if (PlayableUtils.isPlayableTimedMode(adModel)) {
                    // In timed mode this controller's countdown stops here. A 600 message is
                    // posted to the main handler one second later, and its message 1 is cancelled.
                    handler.removeMessages(900);
                    context.topBar.setCountdownVisible(false);
                    if (context.mainHandler != null) {
                        context.mainHandler.removeMessages(1);
                        context.mainHandler.sendEmptyMessageDelayed(600, 1000L);
                    }
                }

                if (jsBridge != null) {
                    jsBridge.setViewable(true);
                }
                return;
            }

            // Reached when the web controller already reports the playable as closed.
            context.rewardFlow.onPlayableSkipped(context.rewardHost);
        }
    }

    /**
     * Idempotent through the destroyed flag. Setting ready to false and then clearing every
     * message stops both the tick chain and any pending timeout report. It also removes the audio
     * listener that initialize registered.
     */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        setPlayableReady(false);
        unregisterHomeWatcher(activity.getApplicationContext());
        if (jsBridge != null) {
            jsBridge.release();
        }
        handler.removeCallbacksAndMessages(null);
        DeviceUtils.AudioInfoReceiver.removeListener(this);
    }

    /**
     * Runs once. It must precede loadPlayablePage, onPlayableClosed, enableDomStorage and
     * flushLogs, because those read webHost, which is set only here.
     */
    public void initialize() {
        if (started) {
            return;
        }
        started = true;
        webHost = context.webController;
        orientation = context.orientation;
        findLoadingView();
        if (PlayableUtils.isPlayable(adModel)) {
            DeviceUtils.AudioInfoReceiver.addListener(this);
        }
        boolean ok = tryShowLoading();

        if (ok && PlayableUtils.isPlayableRewardMode(adModel)
                && PlayableUtils.isLoadTimeoutEnabled(adModel)) {
            // Schedules the timeout report with status 2 and its error code. It fires after
            // getLoadTimeoutSeconds × 1000 ms, so 5 gives 5000 ms. onLoadFailed cancels it, and
            // handleMessage drops it if the loading view is hidden or finished by then.
            handler.sendMessageDelayed(
                    handler.obtainMessage(800, 2,
                            PlayableUtils.toErrorCode(2)),
                    PlayableUtils.getLoadTimeoutSeconds(adModel) * 1000L
            );
        }
    }

    /**
     * In timed mode, volume changes are ignored until the user has interacted. Only reward or
     * timed playables mirror the volume onto the top bar and mute button, with 0 meaning muted.
     * When the audio manager is not ready, it resets the level to -1 first, and it updates
     * context.muted and the icons only when volume sync is enabled.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (PlayableUtils.isPlayableTimedMode(context.adModel) && !context.playableInteracted.get()) {
            return;
        }
        if (PlayableUtils.isPlayableRewardMode(context.adModel) || PlayableUtils.isPlayableTimedMode(context.adModel)) {
            if (context.audioManager.isReady()) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");

                context.audioManager.syncVolume();
                if (volume == 0) {
                    context.topBar.setMuted(true);
                    context.muteButton.setMuted(true);
                } else {
                    context.topBar.setMuted(false);
                    context.muteButton.setMuted(false);
                }
            } else {
                context.audioManager.setVolumeLevel(-1);
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");

                context.audioManager.syncVolume();
                if (context.volumeSyncEnabled) {
                    if (volume == 0) {
                        context.muted = true;
                        context.topBar.setMuted(true);
                        context.muteButton.setMuted(true);
                    } else {
                        context.muted = false;
                        context.topBar.setMuted(false);
                        context.muteButton.setMuted(false);
                    }
                }
            }
        }
    }

    /**
     * A null model leaves the previous values. closeFlag is turned into a string key, and alt
     * selects the variant of the skip duration setting.
     */
    public void recordRewardState(int closeFlag, AdModel model, boolean alt) {
        if (model == null) {
            return;
        }
        rewardTotal = model.getRewardDuration();
        rewardBase = AppContextHolder.getSettings()
                .getSkipDuration(String.valueOf(closeFlag), alt);
    }

    /**
     * Refreshes the video cache state on the bridge before sending the error. Exceptions are
     * swallowed so that reporting never breaks the caller, and nothing is sent before initJsBridge
     * creates the bridge.
     */
    public void reportEvent(int type, String tag, String data) {
        try {
            if (jsBridge != null) {
                jsBridge.setContextInfo(VideoCacheManager.getInstance().getCacheState(adModel));
                jsBridge.sendError(type, tag, data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * startTime guards it, so only the first call starts a tick chain. The first tick carries
     * rewardTotal as its seconds value. It is only enqueued, so when called on the handler's
     * thread, playableReady is already true by the time the tick is handled.
     */
    public void startCountdown() {
        if (startTime > 0) {
            return;
        }
        startTime = System.currentTimeMillis();
        handler.sendMessage(handler.obtainMessage(900,
                getRewardTotal(), 0));
        setPlayableReady(true);
    }

    /**
     * Resumes the tick chain from remainingSeconds after the given delay in milliseconds. It
     * leaves playableReady alone, so the tick is dropped unless the controller is still marked
     * ready.
     */
    public void sendDelayedCountdown(long delay) {
        Message msg = Message.obtain();
        msg.what = 900;
        msg.arg1 = getRemainingSeconds();
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Returns without loading when there is no end-card web view or no URL. The client is
     * installed before loadPageUrl so that its error callbacks cover this load.
     */
    public void loadPlayablePage(DownloadListener downloadListener) {
        SSWebView webView = webHost.getEndCardWebView();
        if (webView == null) {
            return;
        }
        String url = buildPlayableUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.setWebViewClient(new AdWebViewClient(activity,
                webHost.getLandingRender(),
                adModel.getLogExtra(), null, false) {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (getLoadSucceeded(PlayableController.this)) {
                    PlayableEventLogger.logTimedEvent(
                            System.currentTimeMillis(),
                            getAdModel(PlayableController.this),
                            getSessionId(PlayableController.this),
                            StringDecoder.decodeString("")
                    );
                }
                super.onPageFinished(view, pageUrl);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String pageUrl) {
                super.onReceivedError(view, errorCode, description, pageUrl);
                setLoadSucceeded(PlayableController.this, false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                setLoadSucceeded(PlayableController.this, false);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                setLoadSucceeded(PlayableController.this, false);
            }
        });
        webView.loadPageUrl(url);
        webView.setDisplayZoomControls(false);
        webView.setWebChromeClient(new AdWebChromeClient(webHost.getLandingRender(),
                webHost.getWebViewHelper()));
        webView.setDownloadListener(downloadListener);
    }

    /**
     * Only playable ads with the bridge enabled get a script bridge. Its handler sends errors as
     * status 3 reports while loading is shown, logs results, and on finish marks the end card
     * closed and calls closeListener. Page events are forwarded to the end-card renderer. Each
     * bridge method name, apart from four excluded ones, is then exposed on the end card's
     * JsBridge.
     */
    public void initJsBridge(PlayableCloseListener closeListener, boolean autoClose) {
        if (!PlayableUtils.isPlayable(adModel) || !context.jsBridgeEnabled) {
            return;
        }

        if (CommonUtils.getInstance().isDebugEnabled()) {
            PlayableLog.setErrorLogger(errorLogger);
        }

        JsBridgeHandler handler = new JsBridgeHandler() {
            @Override
            public PlayableKind getHandlerType() {
                return getPlayableKind();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (getLoadingView(PlayableController.this) != null
                        && getLoadingView(PlayableController.this).isShown()) {
                    getHandler(PlayableController.this).sendMessage(
                            createPlayableMessage(3,
                                    PlayableUtils.toErrorCode(code)));
                }
            }

            @Override
            public void onResult(JSONObject data) {
                PlayableEventLogger.logEvent(
                        getAdModel(PlayableController.this),
                        getSessionId(PlayableController.this),
                        StringDecoder.decodeString(""),
                        data
                );
            }

            @Override
            public void onFinish() {
                getContext(PlayableController.this).webController
                        .getEndCardRender().setPlayableClosed(true);
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        };

        JsEventListener eventListener = new JsEventListener() {
            @Override
            public void onJsEvent(String tag, JSONObject data) {
                getContext(PlayableController.this).webController
                        .getEndCardRender().sendEvent(tag, data);
            }
        };

        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decodeString(""), adModel.getLogExtra());
            extra.put(StringDecoder.decodeString(""), adModel.getCreativeId());
            // jsBridge is assigned only after the whole builder chain returns. An exception from
            // create or from any setter leaves it null, and the finally block below then sends a
            // failure stat.
            jsBridge = PlayableScriptBridge.create(
                    AppContextHolder.getContext(),
                    context.webController.getMainWebView().getWebView(),
                    eventListener, handler
            ).setPlayableUrl(context.webController.getWebUrl())
                    .setContextInfo(CommonConfig.getDeviceInfo(AppContextHolder.getContext()))
                    .setSdkVersion(CommonConfig.getSdkVersion())
                    .setExtraInfo(extra)
                    .addParam(StringDecoder.decodeString(""), CommonConfig.getAppInfo())
                    .setAppVersion(CommonConfig.getAppVersion())
                    .setChannel(CommonConfig.getChannel())
                    .setPreload(false)
                    .setPaused(autoClose)
                    .setState(PlayableUtils.getLoadTimeoutSeconds(adModel))
                    .setTimeoutSeconds(PlayableUtils.getLoadTimeoutSeconds(adModel))
                    .setRewardMode(PlayableUtils.isPlayableRewardMode(adModel));
        } catch (Exception ignore) {
        } finally {
            // The finally block runs whether or not creation succeeded, but it reports only when
            // the bridge is still null.
            if (jsBridge == null) {
                LogStatsManager.report(
                        StringDecoder.decodeString(""),
                        false,
                        new LogStatsCallback() {
                            @Override
                            public LogStats getLogStats() throws Exception {
                                JSONObject json = new JSONObject();
                                json.put(StringDecoder.decodeString(""),
                                        true);
                                return StatsReport.create()
                                        .setSessionId(StringDecoder.decodeString(""))
                                        .setStatsJson(json.toString());
                            }
                        }
                );
            }
        }

        if (jsBridge != null && !TextUtils.isEmpty(PlayableUtils.getPlayableConfig(adModel))) {
            jsBridge.setPlayableConfig(PlayableUtils.getPlayableConfig(adModel));
        }

        if (jsBridge != null) {
            Set<String> apis = jsBridge.getMethodNames();
            // The handlers registered on the end-card bridge hold only a weak reference, so they
            // do not keep the script bridge alive; a collected bridge makes invoke return null.
            WeakReference<PlayableScriptBridge> weakRef =
                    new WeakReference<>(jsBridge);
            for (String api : apis) {
                if (StringDecoder.decodeString("").equals(api)
                        || StringDecoder.decodeString("").equals(api)
                        || StringDecoder.decodeString("").equals(api)
                        || StringDecoder.decodeString("").equals(api)) {
                    continue;
                }
                // Fetched for each method name. When the end card has no bridge, that name is
                // skipped and nothing is registered for it.
                JsBridge bridge = context.webController.getEndCardRender().getJsBridge();
                if (bridge == null) {
                    continue;
                }
                bridge.registerHandler(api,
                        new JsMethodHandler<JSONObject, JSONObject>() {
                            @Override
                            public JSONObject invoke(
                                    @NonNull JSONObject json,
                                    @NonNull CallContext callContext) {
                                try {
                                    PlayableScriptBridge ref = weakRef.get();
                                    if (ref == null) {
                                        return null;
                                    }
                                    // Any Throwable from the forwarded call becomes a null result,
                                    // so a failing method never propagates into the end-card
                                    // bridge.
                                    return ref.invokeMethod(getMethodName(), json);
                                } catch (Throwable ignore) {
                                    return null;
                                }
                            }
                        });
            }
        }
    }

    /**
     * The same listener handles both click and touch on the download button, and only in reward or
     * end-card mode. Nothing is wired when the loading view or its button is missing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDownloadTouchListener(PlayableTouchListener touchListener) {
        if (loadingView == null
                || loadingView.getDownloadButton() == null) {
            return;
        }
        if (PlayableUtils.isPlayableRewardMode(adModel)
                || PlayableUtils.isPlayableEndCard(adModel)) {
            loadingView.getDownloadButton().setOnClickListener(touchListener);
            loadingView.getDownloadButton().setOnTouchListener(touchListener);
        }
    }

    /**
     * Logs only after a home-key press and attaches the time since startTime. Clearing homePressed
     * for one particular tag stops further tags from logging until the next press.
     */
    public void reportTrackEvent(String tag) {
        if (!homePressed) {
            return;
        }
        JSONObject extra = new JSONObject();
        long duration = System.currentTimeMillis() - startTime;
        try {
            extra.put(StringDecoder.decodeString(""), duration);
        } catch (JSONException e) {
            Logger2.error(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""), e);
        }
        PlayableEventLogger.logEvent(adModel, sessionId, tag, extra);
        if (StringDecoder.decodeString("")
                .equals(tag)) {
            homePressed = false;
        }
    }

    /**
     * Adds the elapsed time since startTime into the caller's JSON in place. A null object is
     * ignored.
     */
    public void addPlayDuration(JSONObject extra) {
        if (extra == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        try {
            extra.put(StringDecoder.decodeString(""), duration);
        } catch (JSONException e) {
            Logger2.error(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Can only turn DOM storage on; passing false changes nothing. It needs webHost from
     * initialize.
     */
    public void enableDomStorage(boolean enable) {
        if (!enable) {
            return;
        }
        webHost.getMainWebView().setDomStorageEnabled(true);
    }

    /**
     * Same pattern as reportEvent: refresh the cache state, send, and swallow any exception.
     */
    public void sendJsResult(boolean success, String requestId, int code) {
        try {
            if (jsBridge != null) {
                jsBridge.setContextInfo(VideoCacheManager.getInstance().getCacheState(adModel));
                jsBridge.sendResult(success, requestId, code);
            }
        } catch (Exception e) {
        }
    }

    public void setPageLoaded() {
        pageLoaded = true;
    }

    public void setProgress(int progress) {
        if (loadingView != null) {
            loadingView.setProgress(progress);
        }
    }

    /**
     * Tells the bridge that a URL load is starting, after refreshing the cache state. It does
     * nothing before the bridge exists.
     */
    public void sendPlayableUrl(String url) {
        if (jsBridge != null) {
            jsBridge.setContextInfo(VideoCacheManager.getInstance().getCacheState(adModel));
            jsBridge.onUrlStart(url);
        }
    }

    /**
     * false also purges any pending 900 tick, which ends the chain. true does not start a new
     * chain; that takes startCountdown or sendDelayedCountdown.
     */
    public void setPlayableReady(boolean ready) {
        playableReady = ready;
        if (!ready) {
            handler.removeMessages(900);
        }
    }

    // 900 drives the per-second countdown, 800 reports the playable load status
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 900) {
            if (!playableReady || !PlayableUtils.isPlayableRewardMode(context.adModel)) {
                return true;
            }

            // Example: with arg1 10, if getSkipRemaining returns 10, only "10" is shown. If it
            // returns 4, "10" is shown with the formatted skip text for 4. If it returns 0 or
            // less, the reward finishes when the playable is completed; otherwise the close button
            // is shown.
            int countdownValue = msg.arg1;
            if (countdownValue > 0) {
                context.topBar.setCountdownVisible(true);
                int countdownInt = context.rewardProgress.getSkipRemaining(countdownValue);
                if (countdownInt == countdownValue) {
                    context.topBar.setCountdownText(
                            String.valueOf(countdownValue), null);
                } else {
                    if (countdownInt > 0) {
                        context.topBar.setCountdownText(
                                String.valueOf(countdownValue),
                                String.format(ContextUtils.getString(
                                        context.activity.getApplicationContext(),
                                        StringDecoder.decodeString("")),
                                        countdownInt));
                    } else {
                        if (isPlayableCompleted()) {
                            context.rewardFinished.set(true);
                            context.rewardHost.finishReward();
                        } else {
                            context.topBar.setCountdownText(
                                    String.valueOf(countdownValue),
                                    ContextUtils.getString(
                                            context.activity.getApplicationContext(),
                                            StringDecoder.decodeString("")));
                            context.topBar.setCloseVisible(true);
                        }
                    }
                }
                Message nextMsg = Message.obtain();
                nextMsg.what = 900;
                nextMsg.arg1 = countdownValue - 1;
                handler.sendMessageDelayed(nextMsg, 1000L);
                context.rewardProgress.onCountdownTick(countdownValue);
            } else {
                // At zero, a playable with an end-card page gets a close button when it is not in
                // end-card mode or the reward is not yet verified. Otherwise the countdown hides
                // and the reward finishes.
                if (PlayableUtils.hasPlayableEndCardPage(adModel)
                        && (!PlayableUtils.isPlayableEndCard(adModel) || !context.rewardProgress.isRewardVerified())) {
                    context.topBar.showCloseButton();
                    context.topBar.setCloseVisible(true);
                } else {
                    context.topBar.setCountdownVisible(false);
                    context.rewardFinished.set(true);
                    context.rewardHost.finishReward();
                }
                if (!closeRequested) {
                    rewardEarned = true;
                }
            }
            // Runs after every tick that passed the readiness check, including the final zero
            // tick.
            context.rewardTracker.refresh();
        } else if (msg.what == 800) {
            // The report is dropped when the loading view is already hidden or finished. With no
            // loading view at all, it is still reported.
            if (loadingView != null
                    && (!loadingView.isShown() || loadingView.isFinished())) {
                return true;
            }

            JSONObject status = new JSONObject();
            long duration = 0;
            try {
                status.put(StringDecoder.decodeString(""),
                        msg.arg1);
                if (msg.arg2 != 0) {
                    status.put(StringDecoder.decodeString(""),
                            msg.arg2);
                }
                // Prefers the web controller's current URL and falls back to the ad's playable URL
                // when that is empty.
                String playLink = PlayableUtils.getPlayableUrl(adModel);
                if (context != null && context.webController != null) {
                    String webUrl = context.webController.getWebUrl();
                    if (!TextUtils.isEmpty(webUrl)) {
                        playLink = webUrl;
                    }
                }
                status.put(StringDecoder.decodeString(""), playLink);
                duration = loadingView != null
                        ? loadingView.getDisplayDuration()
                        : 0;
                status.put(StringDecoder.decodeString(""), duration);
            } catch (JSONException e) {
                Logger2.error(StringDecoder.decodeString(""),
                        StringDecoder.decodeString(""), e);
            }

            PlayableEventLogger.logEventWithDuration(context.adModel, context.sessionId,
                    StringDecoder.decodeString(""), status, duration);
            // Clears any other queued status report, so one load produces at most this one report.
            handler.removeMessages(800);

            if (!activity.isFinishing()) {
                // Called for every status that reaches this point, whatever arg1 holds, as long as
                // the activity is not finishing.
                context.rewardProgress.onLoadTimeout();
            }
        }
        return true;
    }

    public boolean isPlayableReady() {
        return playableReady;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public int getRewardTotal() {
        return rewardTotal;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    /**
     * Stores one less than the argument, so 10 becomes 9. A later sendDelayedCountdown then
     * resumes one second lower.
     */
    public void setRemainingSeconds(int seconds) {
        remainingSeconds = seconds - 1;
    }

    public boolean isPlayableCompleted() {
        return playableCompleted;
    }

    /**
     * Removes pending 900 and 600 messages from this controller's handler only. playableReady is
     * not changed, so a later sendDelayedCountdown can resume.
     */
    public void cancelTimers() {
        handler.removeMessages(900);
        handler.removeMessages(600);
    }

    /**
     * Shares the finished flag with onPlayEnd, so only whichever of the two runs first resets the
     * views. The end-card page is loaded only when the ad defines one.
     */
    public void onPlayableClosed() {
        if (finished.getAndSet(true)) {
            return;
        }
        webHost.resetViews();
        if (PlayableUtils.hasPlayableEndCardPage(adModel)) {
            webHost.loadEndCardPage();
        }
    }

    /**
     * Type 5 is a close request. It blocks rewardEarned at zero and, in end-card mode, stops the
     * ticks and posts 600 to the main handler. Every type is then posted as a status report, which
     * the loading-view check in handleMessage can still drop.
     */
    public void sendPlayableMessage(int type) {
        if (type == 5) {
            closeRequested = true;
            if (PlayableUtils.isPlayableEndCard(adModel)) {
                handler.removeMessages(900);
                context.mainHandler.sendEmptyMessage(600);
            }
        }
        handler.sendMessage(createPlayableMessage(type, 0));
    }

    /**
     * Tells the bridge that a URL finished loading. Once the playable is completed, it mutes the
     * web controller and the audio manager again after each such load.
     */
    public void loadUrlAndResume(String url) {
        if (jsBridge != null) {
            jsBridge.setContextInfo(VideoCacheManager.getInstance().getCacheState(adModel));
            jsBridge.onUrlFinish(url);
        }
        if (isPlayableCompleted()) {
            context.webController.setMuted(true);
            context.audioManager.setMute(true);
            context.muted = true;
        }
    }

    /**
     * The two try blocks are separate, so a failure in the error report does not skip the success
     * report. When fromWeb is set and an error code exists, both reports are sent.
     */
    public void flushLogs(boolean fromWeb) {
        try {
            if (fromWeb && !TextUtils.isEmpty(webHost.getWebUrl())
                    && webHost.getErrorCode() != 0) {
                LogStatsManager.getInstance().reportWebError(webHost.getWebUrl(),
                        webHost.getErrorCode(),
                        webHost.getErrorMessage());
            }
        } catch (Throwable ignore) {
        }
        try {
            if (fromWeb && !TextUtils.isEmpty(webHost.getWebUrl())) {
                LogStatsManager.getInstance().reportWebSuccess(webHost.getWebUrl());
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Example: with rewardBase 5 and rewardTotal 30, elapsed 28 gives 5 − 2 = 3, and elapsed 20
     * gives −5. A result at or below zero means the skip time has already passed.
     */
    public int computeRewardTime(int elapsed) {
        return rewardBase - (rewardTotal - elapsed);
    }

    public boolean isRewardEarned() {
        return rewardEarned;
    }

    /**
     * Registers on the application context, and destroy removes it there. A failure is swallowed
     * and leaves homePressed unused.
     */
    public void registerHomeWatcher() {
        try {
            homeWatcher = new HomeWatcherReceiver();
            homeWatcher.setHomeKeyListener(new HomeWatcherReceiver.HomeKeyListener() {
                @Override
                public void onHomePressed() {
                    homePressed = true;
                }

                @Override
                public void onHomeLongPressed() {
                    homePressed = true;
                }
            });
            IntentFilter filter = new IntentFilter(
                    StringDecoder.decodeString(""));
            activity.getApplicationContext()
                    .registerReceiver(homeWatcher, filter);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Marks the bridge viewable only while the main web view is actually visible.
     */
    public void resumeJsBridge() {
        if (jsBridge == null
                || !DisplayUtils.isVisible(context.webController.getMainWebView())) {
            return;
        }
        jsBridge.setViewable(true);
    }

    /**
     * Hides the playable from the bridge and drops the pending tick but keeps playableReady, so
     * sendDelayedCountdown can continue from remainingSeconds.
     */
    public void stopCountdown() {
        if (jsBridge != null) {
            jsBridge.setViewable(false);
        }
        handler.removeMessages(900);
    }

    public void restoreRemainingSeconds(int seconds) {
        remainingSeconds = seconds;
    }

    public boolean isLoadingVisible() {
        return loadingView != null && loadingView.isShown();
    }

    public void setJsBridgePaused(boolean paused) {
        if (jsBridge != null) {
            jsBridge.setPaused(paused);
        }
    }

    public void setJsBridgeViewable(boolean viewable) {
        if (jsBridge != null) {
            jsBridge.setViewable(viewable);
        }
    }

    public PlayableActionListener getPlayableListener() {
        return playableListener;
    }

    /**
     * Does nothing unless the page completed and the reward is not yet verified. The 800 report is
     * scheduled only when the load timeout is off; when it is on, initialize already scheduled a
     * timeout report instead.
     */
    public void onPlayableResume(boolean pageCompleted) {
        if (!pageCompleted || context.rewardProgress.isRewardVerified()) {
            return;
        }

        if (jsBridge != null) {
            jsBridge.setState(1);
        }

        boolean rewardMode = PlayableUtils.isPlayableRewardMode(adModel);
        if ((rewardMode || PlayableUtils.isPlayableEndCard(adModel))
                && adModel.isPlayableLoadingEnabled()
                && !PlayableUtils.isLoadTimeoutEnabled(adModel)) {
            // Posts status 0 with no detail after one second. handleMessage logs it only if the
            // loading view is still shown and not finished.
            handler.sendMessageDelayed(
                    handler.obtainMessage(800, 0, 0),
                    1000L
            );
        }
        if (rewardMode) {
            context.rewardProgress.onPlayableResumed();
            context.webController.setPlayableVisible(true);
            context.webController.setCloseEnabled(true);
            PlayableEventLogger.logTimedEvent(System.currentTimeMillis(),
                    context.adModel, sessionId,
                    StringDecoder.decodeString(""));
        }
    }

    /**
     * Static accessors used by the anonymous classes in this file to read the controller's private
     * fields.
     */
    public static PlayableContext getContext(PlayableController controller) {
        return controller.context;
    }

    public static Handler getHandler(PlayableController controller) {
        return controller.handler;
    }

    public static PlayableLoadingView getLoadingView(PlayableController controller) {
        return controller.loadingView;
    }

    public static AdModel getAdModel(PlayableController controller) {
        return controller.adModel;
    }

    public PlayableScriptBridge getJsBridge() {
        return jsBridge;
    }

    public static String getSessionId(PlayableController controller) {
        return controller.sessionId;
    }

    /**
     * Returns the value it stores, so a caller can use the call directly as an expression.
     */
    public static boolean setLoadSucceeded(PlayableController controller,
                                           boolean value) {
        controller.loadSucceeded = value;
        return value;
    }

    public static boolean getLoadSucceeded(PlayableController controller) {
        return controller.loadSucceeded;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Does nothing while no listener is set.
     */
    public void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Of the two callbacks, this class invokes only onFinished, through notifyFinished.
     */
    public interface Listener {
        void onRewardArrived();

        void onFinished();
    }
}
