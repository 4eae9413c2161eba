package com.anythink.expressad.loader2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import strings.StringDecoder;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.setup.SdkInfo;

/**
 * Lightweight headless WebView-based page loader.
 * <p>
 * Loads a URL (or raw HTML data) with a hidden {@link WebView} and reports
 * completion through a callback.  The loader disables image loading and
 * enforces configurable timeouts so that callers never wait indefinitely
 * for a page that will never finish rendering.
 * <p>
 * <b>Load-completion strategies:</b>
 * <ul>
 *   <li><b>Quick-finish</b> — once rendering progress reaches 100% and no
 *       URL load has been intercepted, a timer of {@link #quickTimeout}
 *       milliseconds is started; when it fires, the page is considered
 *       "good enough" and finished.</li>
 *   <li><b>Hard timeout</b> — if the page does not finish within
 *       {@link #loadTimeout} milliseconds measured from the start of the
 *       last page-load attempt, the loader gives up and reports the load
 *       as finished.</li>
 * </ul>
 * The hard-timeout is reset on every new page-load.
 */
public class WebPageLoader {

    /** Callback interface for page-load outcomes. */
    public interface PageCallback {

        /** Called when loading ends (page ready, timeout or interception). */
        void onLoadFinished(String url, String referrer);

        /**
         * Called when the page load fails.
         *
         * @param url     the URL that failed to load
         * @param message a human-readable error description
         * @param referrer the referrer URL, if any
         */
        void onLoadError(String url, String message, String referrer);

        /**
         * Boolean query offered by the callback; not consulted by this loader.
         *
         * @return the callback's answer
         */
        boolean isCancelled();

        /**
         * Called each time a page-load attempt begins.
         *
         * @param url the URL being loaded
         * @return {@code true} if the page should be treated as fully loaded
         *         and the loader finished immediately
         */
        boolean isPageReady(String url);

        /**
         * Gives the callback a chance to intercept an in-progress URL load
         * request before it happens.
         *
         * @param url the URL that is about to be loaded
         * @return {@code true} to intercept (block) the URL and mark the
         *         loader as finished
         */
        boolean shouldInterceptUrl(String url);
    }

    // ---- State machine constants ----

    private static final int STATE_IDLE    = 0;
    private static final int STATE_TIMEOUT = 1;
    private static final int STATE_ERROR   = 2;

    // ---- Timeout defaults ----

    /**
     * Hard timeout in milliseconds.  After the last page-load begins
     * the loader waits this long before giving up on the page finishing.
     * Configurable via the SDK's {@code AdConfig#getTimeout()} value.
     */
    private int loadTimeout = 15000;

    /**
     * Quick-finish timeout in milliseconds, measured from the moment
     * rendering progress reaches 100%.  Configurable via the SDK's
     * {@code AdConfig#getTimeout()} value.
     */
    private int quickTimeout = 3000;

    // ---- Instance state ----

    /** Whether one of the timeout tasks has fired. */
    private boolean stopped = false;

    /** The headless WebView used for loading. */
    private WebView webView;

    /** Android handler bound to the main looper for posting timer callbacks. */
    private Handler handler;

    /** The URL that started the most recent page load. */
    private String url;

    /** Pre-loaded HTML data, if the caller supplied it instead of a URL. */
    private String htmlData;

    /** Referrer URL forwarded to the callback on completion. */
    private String referrer;

    /** Outcome callback. */
    private PageCallback callback;

    /**
     * Whether the loader has been marked finished.  Once true, any
     * further page-load attempts are immediately short-circuited.
     */
    private boolean finished;

    /** Whether a page load has started after the first one. */
    public boolean redirected;

    /** Whether a URL load was intercepted since the last page start. */
    public boolean userNavigated;

    /** Whether custom HTTP headers should be attached to page loads. */
    private boolean useHeaders;

    /** SDK configuration instance. */
    private AdConfig config;

    /** Current loader state — one of {@link #STATE_IDLE}, {@link #STATE_TIMEOUT}, or {@link #STATE_ERROR}. */
    private int state;

    public static long startTime;

    /** Synchronization lock shared by all loaders and their callbacks. */
    private static final String lock = "";

    public WebPageLoader() {
        finished    = false;
        handler     = new Handler(Looper.getMainLooper());
        ConfigManager.getInstance();
        SdkInfo.getInstance().getAppId();
        config = ConfigManager.getAppConfig();
        if (config == null) {
            ConfigManager.getInstance();
            config = ConfigManager.createAppConfig();
        }
        useHeaders  = config.shouldUseHeaders();
        loadTimeout = (int) config.getTimeout();
        quickTimeout = (int) config.getTimeout();
    }

    // -----------------------------------------------------------------------
    //  Runnable: quick-finish timeout
    //
    //  Fires quickTimeout ms after rendering progress reached 100% without
    //  an intercepted URL load.  The page is considered "good enough".
    // -----------------------------------------------------------------------
    /**
     * Handles the quick-finish path: the loader freezes its state, destroys
     * the WebView, cancels all timers, and reports the load as finished.
     */
    private final Runnable quickTimeoutTask = new Runnable() {
        public final void run() {
            stopped = true;
            state   = STATE_TIMEOUT;
            WebPageLoader.getLock();
            StringDecoder.decodeString("");
            WebPageLoader.getQuickTimeout(WebPageLoader.this);
            StringDecoder.decodeString("");
            WebPageLoader.destroyAndFinish(WebPageLoader.this);
        }
    };

    // -----------------------------------------------------------------------
    //  Runnable: hard timeout
    //
    //  Fires when the page has not finished even after loadTimeout ms from
    //  the start of the most recent page-load attempt.  It is restarted by
    //  resetLoadTimer() on every new page start.
    // -----------------------------------------------------------------------
    /**
     * Handles the hard-timeout path: the loader gives up, destroys the
     * WebView, cancels all timers, and reports the load as finished.
     */
    private final Runnable loadTimeoutTask = new Runnable() {
        public final void run() {
            stopped = true;
            state   = STATE_ERROR;
            WebPageLoader.getLock();
            StringDecoder.decodeString("");
            WebPageLoader.getLoadTimeout(WebPageLoader.this);
            StringDecoder.decodeString("");
            WebPageLoader.destroyAndFinish(WebPageLoader.this);
        }
    };

    /**
     * Creates and configures the WebView, and defines the
     * WebViewClient/WebChromeClient callbacks for page lifecycle, JS dialogs,
     * SSL errors, and render-process crashes.
     *
     * @param activity the host context
     * @param firstRequest first caller-supplied string
     * @param secondRequest second caller-supplied string
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(Context activity, String firstRequest, String secondRequest) {
        WebSettings settings;
        WebViewClient wvClient;
        WebChromeClient chromeClient;

        webView = new WebView(activity);

        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Cache is always bypassed
        settings.setCacheMode(2);
        settings.setLoadsImagesAutomatically(false);

        // ----- WebViewClient — page lifecycle hooks -----------------------
        wvClient = new WebViewClient() {

            private boolean isBusy() {
                WebPageLoader loader = WebPageLoader.this;
                return loader.redirected || loader.userNavigated;
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    view.loadUrl(StringDecoder.decodeString(""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Handles page-load start and restarts the hard deadline timer
             * unless the callback reports the page as ready.
             */
            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    view.loadUrl(StringDecoder.decodeString(""));

                    if (WebPageLoader.isFinished(WebPageLoader.this)) {
                        state = STATE_IDLE;
                        WebPageLoader.notifyFinish(WebPageLoader.this);
                    } else {
                        // First load sets the tag to flag first vs. subsequent loads
                        userNavigated = false;
                        if (view.getTag() == null) {
                            view.setTag(StringDecoder.decodeString(""));
                        } else {
                            redirected = true;
                        }
                        synchronized (WebPageLoader.getLock()) {
                            WebPageLoader.setUrl(WebPageLoader.this, url);
                            if (WebPageLoader.getCallback(WebPageLoader.this) != null
                                    && WebPageLoader.getCallback(WebPageLoader.this).isPageReady(url)) {
                                WebPageLoader.markFinished(WebPageLoader.this);
                                WebPageLoader.notifyFinish(WebPageLoader.this);
                            } else {
                                WebPageLoader.resetLoadTimer(WebPageLoader.this);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /** Reports a network/resource error to the callback. */
            @Override
            public final void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                WebPageLoader.getLock();
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                view.getUrl();
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                synchronized (WebPageLoader.getLock()) {
                    WebPageLoader.markFinished(WebPageLoader.this);
                    WebPageLoader.cancelTimersOf(WebPageLoader.this);
                }
                if (WebPageLoader.getCallback(WebPageLoader.this) != null) {
                    WebPageLoader.getCallback(WebPageLoader.this)
                            .onLoadError(view.getUrl(), description,
                                    WebPageLoader.getReferrer(WebPageLoader.this));
                }
            }

            /**
             * Handles SSL errors — cancels the request when the SDK flag is
             * set.
             */
            @Override
            public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                try {
                    WebPageLoader.getLock();
                    StringDecoder.decodeString("");
                    if (ExpressConstants.flagR && handler != null) {
                        handler.cancel();
                    }
                    if (!TextUtils.isEmpty(secondRequest)) {
                        TextUtils.isEmpty(firstRequest);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Handles WebView render-process death.  Freezes state, cancels
             * timers, notifies the callback with an error and destroys the
             * WebView.
             */
            @Override
            public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                try {
                    synchronized (WebPageLoader.getLock()) {
                        WebPageLoader.markFinished(WebPageLoader.this);
                        WebPageLoader.cancelTimersOf(WebPageLoader.this);
                    }
                    if (WebPageLoader.getCallback(WebPageLoader.this) != null) {
                        WebPageLoader.getCallback(WebPageLoader.this)
                                .onLoadError(view.getUrl(),
                                        StringDecoder.decodeString(""),
                                        WebPageLoader.getReferrer(WebPageLoader.this));
                    }
                    if (view != null) {
                        view.destroy();
                    }
                    return true;
                } catch (Throwable t) {
                    WebPageLoader.getLock();
                    t.getMessage();
                    return true;
                }
            }

            /**
             * Intercepts URL navigation — handles three cases:
             * <ol>
             *   <li>Already finished — cancel timers and report done.</li>
             *   <li>Interception requested by the callback — mark finished.</li>
             *   <li>Normal navigation — load with or without HTTP headers.</li>
             * </ol>
             */
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                synchronized (WebPageLoader.getLock()) {
                    WebPageLoader.getLock();
                    WebPageLoader loader = WebPageLoader.this;
                    loader.userNavigated = true;

                    // Cancel any pending quick-finish timer
                    WebPageLoader.cancelQuickTimerOf(WebPageLoader.this);

                    if (WebPageLoader.isFinished(WebPageLoader.this)) {
                        WebPageLoader.cancelLoadTimerOf(WebPageLoader.this);
                        WebPageLoader.notifyFinish(WebPageLoader.this);
                        return true;
                    }

                    WebPageLoader.setUrl(WebPageLoader.this, url);
                    if (WebPageLoader.getCallback(WebPageLoader.this) != null
                            && WebPageLoader.getCallback(WebPageLoader.this).shouldInterceptUrl(url)) {
                        WebPageLoader.markFinished(WebPageLoader.this);
                        WebPageLoader.cancelLoadTimerOf(WebPageLoader.this);
                        WebPageLoader.notifyFinish(WebPageLoader.this);
                        return true;
                    }
                }

                HashMap<String, String> headers;
                if (WebPageLoader.usesHeaders(WebPageLoader.this)) {
                    headers = new HashMap<>();
                    if (WebPageLoader.getWebView(WebPageLoader.this).getUrl() != null) {
                        headers.put(StringDecoder.decodeString(""),
                                WebPageLoader.getWebView(WebPageLoader.this).getUrl());
                    }
                    WebPageLoader.getWebView(WebPageLoader.this).loadUrl(url, headers);
                } else {
                    WebPageLoader.getWebView(WebPageLoader.this).loadUrl(url);
                }
                return true;
            }
        };
        webView.setWebViewClient(wvClient);

        // ----- WebChromeClient — rendering progress & JS dialogs ----------
        chromeClient = new WebChromeClient() {

            /** Suppresses all JS alert/confirm/prompt dialogs. */
            @Override
            public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return true;
            }

            @Override
            public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return true;
            }

            @Override
            public final boolean onJsPrompt(WebView view, String url, String message,
                    String defaultValue, JsPromptResult result) {
                return true;
            }

            /**
             * When rendering progress reaches 100% the quick-finish timer is
             * restarted unless the loader is already finished or a URL load
             * was intercepted since the last page start.
             */
            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    try {
                        WebPageLoader.getLock();
                        StringDecoder.decodeString("");
                        view.getUrl();
                        view.loadUrl(StringDecoder.decodeString(""));

                        if (!WebPageLoader.isFinished(WebPageLoader.this)
                                && !WebPageLoader.this.userNavigated) {
                            WebPageLoader.restartQuickTimer(WebPageLoader.this);
                        }
                        if (WebPageLoader.getCallback(WebPageLoader.this) != null) {
                            WebPageLoader.getCallback(WebPageLoader.this);
                            view.getUrl();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Runs the page load on the given loader.
     *
     * @param loader        the loader
     * @param firstRequest  first caller-supplied string
     * @param secondRequest second caller-supplied string
     * @param ctx           the host context
     * @param url           the URL or base URL to load
     */
    public static void loadInternal(WebPageLoader loader, String firstRequest, String secondRequest,
                                    Context ctx, String url) {
        loader.loadPage(firstRequest, secondRequest, ctx, url);
    }

    /**
     * Posts the load operation to the main thread if the caller is on a
     * background thread, or executes it directly if already on the main
     * thread.  WebView methods must only be called from the main thread.
     *
     * @param firstRequest first caller-supplied string
     * @param secondRequest second caller-supplied string
     * @param ctx     the host context
     */
    private void loadOnMainThread(String firstRequest, String secondRequest, Context ctx) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadPage(firstRequest, secondRequest, ctx, this.url);
        } else {
            handler.post(new Runnable() {
                public final void run() {
                    WebPageLoader.loadInternal(
                            WebPageLoader.this, firstRequest, secondRequest, ctx,
                            WebPageLoader.getUrl(WebPageLoader.this));
                }
            });
        }
    }

    /**
     * Initiates the actual page load on a newly configured WebView.
     * <ul>
     *   <li>If an HTML data payload was supplied (non-empty), loads it via
     *       {@code loadDataWithBaseURL} with {@code url} as base URL.</li>
     *   <li>If HTTP headers are enabled, loads the URL with a
     *       {@code HashMap} of headers; otherwise loads without headers.</li>
     * </ul>
     * Any error is caught and forwarded to the callback's onLoadError.
     *
     * @param firstRequest first caller-supplied string
     * @param secondRequest second caller-supplied string
     * @param ctx    the host context
     * @param url    the URL or base URL to load
     */
    private void loadPage(String firstRequest, String secondRequest, Context ctx, String url) {
        HashMap<String, String> headers;

        try {
            setupWebView(ctx, firstRequest, secondRequest);

            if (TextUtils.isEmpty(htmlData)) {
                if (useHeaders) {
                    headers = new HashMap<>();
                    if (webView.getUrl() != null) {
                        headers.put(StringDecoder.decodeString(""), webView.getUrl());
                    }
                    webView.loadUrl(url, headers);
                } else {
                    webView.loadUrl(url);
                }
            } else {
                webView.getSettings().setDefaultTextEncodingName(StringDecoder.decodeString(""));
                // Shorter timeouts for data-based loads
                int shortTimeout = 2000;
                quickTimeout = shortTimeout;
                loadTimeout = shortTimeout;

                String mimeType = StringDecoder.decodeString("");
                String encoding = StringDecoder.decodeString("");
                webView.loadDataWithBaseURL(url, htmlData, mimeType, encoding, url);
            }
        } catch (Throwable t) {
            try {
                if (callback != null) {
                    callback.onLoadError(this.url, t.getMessage(), referrer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels all timers and reports the load as finished to the callback.
     */
    private void finishLoad() {
        synchronized (lock) {
            try {
                cancelTimers();
                if (callback != null) {
                    callback.onLoadFinished(url, referrer);
                }
            } catch (Throwable t) {}
        }
    }

    /** Returns the shared synchronization lock. */
    public static String getLock() {
        return lock;
    }

    /** Returns the URL of the most recent page load. */
    public static String getUrl(WebPageLoader loader) {
        return loader.url;
    }

    /** Stores the URL of the most recent page load. */
    public static String setUrl(WebPageLoader loader, String url) {
        loader.url = url;
        return url;
    }

    /** Sets the loader state. */
    public static int setState(WebPageLoader loader, int state) {
        loader.state = state;
        return state;
    }

    /**
     * Queries whether the page has finished loading.
     *
     * @return {@code true} if the loader has been marked as finished
     */
    public static boolean isFinished(WebPageLoader loader) {
        return loader.finished;
    }

    private void destroyWebView() {
        synchronized (lock) {
            try {
                cancelTimers();
                webView.destroy();
                if (callback != null) {
                    callback.onLoadFinished(url, referrer);
                }
            } catch (Throwable t) {}
        }
    }

    /**
     * Cancels any pending timers and dispatches the finish callback.
     */
    public static void notifyFinish(WebPageLoader loader) {
        synchronized (lock) {
            try {
                loader.cancelTimers();
                if (loader.callback != null) {
                    loader.callback.onLoadFinished(loader.url, loader.referrer);
                }
            } catch (Throwable t) {}
        }
    }

    /**
     * Returns the callback instance (may be null).
     *
     * @return the page callback
     */
    public static PageCallback getCallback(WebPageLoader loader) {
        return loader.callback;
    }

    /**
     * (Re)starts the hard deadline timer.  Always cancels first to avoid
     * stacking multiple timers in the event of a double-call.
     */
    private void startLoadTimer() {
        cancelLoadTimer();
        handler.postDelayed(loadTimeoutTask, loadTimeout);
    }

    /**
     * (Re)starts the quick-finish timer.  Always cancels first, mirroring
     * startLoadTimer().
     */
    private void startQuickTimer() {
        cancelQuickTimer();
        handler.postDelayed(quickTimeoutTask, quickTimeout);
    }

    /**
     * Marks the loader as finished — no further page-load attempts will
     * be initiated.
     */
    public static boolean markFinished(WebPageLoader loader) {
        loader.finished = true;
        return true;
    }

    /**
     * Cancels both timers.
     */
    private void cancelTimers() {
        cancelQuickTimer();
        cancelLoadTimer();
    }

    /**
     * Cancels and re-posts the hard deadline timer.  Uses loadTimeout.
     */
    public static void resetLoadTimer(WebPageLoader loader) {
        loader.cancelLoadTimer();
        loader.handler.postDelayed(loader.loadTimeoutTask, loader.loadTimeout);
    }

    /**
     * Posts the hard deadline timer without cancelling first.
     */
    private void postLoadTimer() {
        handler.postDelayed(loadTimeoutTask, loadTimeout);
    }

    /** Cancels the quick-finish timer. */
    public static void cancelQuickTimerOf(WebPageLoader loader) {
        loader.cancelQuickTimer();
    }

    /** Cancels the hard deadline timer. */
    public static void cancelLoadTimerOf(WebPageLoader loader) {
        loader.cancelLoadTimer();
    }

    private void cancelLoadTimer() {
        handler.removeCallbacks(loadTimeoutTask);
    }

    /**
     * Posts the quick-finish timer without cancelling first.
     */
    private void postQuickTimer() {
        handler.postDelayed(quickTimeoutTask, quickTimeout);
    }

    /**
     * Returns whether HTTP headers should be attached to page-load requests
     * (driven by the SDK configuration).
     *
     * @return {@code true} if HTTP headers are enabled
     */
    public static boolean usesHeaders(WebPageLoader loader) {
        return loader.useHeaders;
    }

    /**
     * Returns the hosted WebView instance.
     *
     * @return the WebView, or null if setup has not been called
     */
    public static WebView getWebView(WebPageLoader loader) {
        return loader.webView;
    }

    /** Cancels any pending quick-finish timer callback. */
    private void cancelQuickTimer() {
        handler.removeCallbacks(quickTimeoutTask);
    }

    /**
     * Cancels all pending timers of the given loader.
     */
    public static void cancelTimersOf(WebPageLoader loader) {
        loader.cancelTimers();
    }

    /**
     * Returns the referrer URL, if one was set.
     *
     * @return the referrer, or null
     */
    public static String getReferrer(WebPageLoader loader) {
        return loader.referrer;
    }

    /**
     * Cancels and re-posts the quick-finish timer.
     */
    public static void restartQuickTimer(WebPageLoader loader) {
        loader.cancelQuickTimer();
        loader.handler.postDelayed(loader.quickTimeoutTask, loader.quickTimeout);
    }

    /** Marks the loader as stopped. */
    public static boolean markStopped(WebPageLoader loader) {
        loader.stopped = true;
        return true;
    }

    /** Queries the configured quick-finish timeout in ms. */
    public static int getQuickTimeout(WebPageLoader loader) {
        return loader.quickTimeout;
    }

    public static void destroyAndFinish(WebPageLoader loader) {
        synchronized (lock) {
            try {
                loader.cancelTimers();
                loader.webView.destroy();
                if (loader.callback != null) {
                    loader.callback.onLoadFinished(loader.url, loader.referrer);
                }
            } catch (Throwable t) {}
        }
    }

    /** Queries the configured hard timeout in ms. */
    public static int getLoadTimeout(WebPageLoader loader) {
        return loader.loadTimeout;
    }

    /**
     * Loads a URL in the headless WebView and reports the result via the
     * supplied callback.
     *
     * @param firstRequest      first caller-supplied string
     * @param secondRequest     second caller-supplied string
     * @param ctx          the host context
     * @param url          the URL to load
     * @param callback     receiver for load completion / error events
     * @throws NullPointerException if {@code callback} is null
     */
    public final void load(String firstRequest, String secondRequest,
                           Context ctx, String url, PageCallback callback) {
        if (callback == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
        this.url   = url;
        this.callback = callback;
        loadOnMainThread(firstRequest, secondRequest, ctx);
    }

    /**
     * Loads pre-fetched HTML content instead of a remote URL.  The
     * caller must supply both the HTML string and the base URL to be used
     * as the page's origin.
     *
     * @param firstRequest        first caller-supplied string
     * @param secondRequest       second caller-supplied string
     * @param ctx            the host context
     * @param baseUrl        the URL to treat as the page's base
     * @param htmlContent    the raw HTML document string
     * @param callback       receiver for load completion / error events
     * @throws NullPointerException if {@code callback} is null
     */
    public final void loadWithData(String firstRequest, String secondRequest,
                                   Context ctx, String baseUrl, String htmlContent,
                                   PageCallback callback) {
        if (callback == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
        this.htmlData = htmlContent;
        this.url      = baseUrl;
        this.callback = callback;
        loadOnMainThread(firstRequest, secondRequest, ctx);
    }
}
