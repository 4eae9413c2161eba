/*
 * Handles navigation, error and page lifecycle events for an ad web view, forwarding them to an
 * optional PageListener and WebCallback and deciding where non-http links go.
 * shouldOverrideUrlLoading checks each url in order. Bridge-scheme urls go to UrlRouter, and
 * openAppLink is tried for one specific host. Http urls load in the view. Any other scheme either
 * runs handleRedirect, when the AdModel says jumps are intercepted, or goes to the system through
 * an Intent. The setters feed shared state: material, pageUrl, adInfo and formData decide whether
 * a deep link is attempted and which event sendReport logs. adInfo and formData are cleared after
 * a redirect or an app-link launch.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.render.WebViewPool;
import com.bytedance.sdk.component.utils.RequestBuilder;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.common.WebCallback;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.BridgeConfig;
import com.bytedance.sdk.openadsdk.core.model.BridgeMessage;
import com.bytedance.sdk.openadsdk.tracking.PageListener;
import com.bytedance.sdk.openadsdk.tracking.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.utils.UrlRouter;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class AdWebViewClient extends SSWebView.BaseWebViewClient {

    // file extensions for which a failing url reports a suffix
    private static final HashSet<String> downloadExtensions = new HashSet<>();


    static {
        // Entries are matched against a url's extension including its leading dot, lower-cased
        // with the default locale.
        downloadExtensions.add(ReflectHelper.decodeString(""));
        downloadExtensions.add(ReflectHelper.decodeString(""));
        downloadExtensions.add(ReflectHelper.decodeString(""));
        downloadExtensions.add(ReflectHelper.decodeString(""));
        downloadExtensions.add(ReflectHelper.decodeString(""));
        downloadExtensions.add(ReflectHelper.decodeString(""));
    }

    public final Context context;
    public final WebAdController adSession;
    public final String webTag;
    /**
     * Passed unchanged to the listener and callback with page, intercept and override events.
     */
    private final boolean reportEnabled;
    public PageListener listener;
    private com.bytedance.sdk.openadsdk.common.WebCallback callback;
    private AdModel material;
    private String pageUrl;
    private BridgeConfig adInfo;
    public boolean jsEnabled = true;
    public boolean zoomEnabled = true;
    /**
     * Set on the first onPageStarted while zoomEnabled is true, so later page starts do not
     * reapply the web settings.
     */
    public boolean zoomApplied = false;
    /**
     * Set once an event is logged and never cleared in this class, so sendReport logs at most once
     * per instance.
     */
    private boolean hasReported;
    private JSONObject formData;
    private Map<String, Object> jsObjects;

    /**
     * Delegates to the five-argument constructor, then stores the callback, which otherwise stays
     * null.
     */
    public AdWebViewClient(Context context, WebAdController adSession, String webTag, WebCallback callback, PageListener listener, boolean reportEnabled) {
        this(context, adSession, webTag, listener, reportEnabled);
        this.callback = callback;
    }

    public AdWebViewClient(Context context, WebAdController adSession, String webTag, PageListener listener, boolean reportEnabled) {
        this.context = context;
        this.adSession = adSession;
        this.webTag = webTag;
        this.listener = listener;
        this.reportEnabled = reportEnabled;
    }

    /**
     * Note that handleRedirect passes a url scheme here, so this compares that scheme with the
     * material's app scheme exactly.
     */
    private boolean isMaterialUrl(String url) {
        if (!BridgeMessage.shouldInterceptJump(this.material)) {
            return false;
        }
        return TextUtils.equals(this.material.getAppScheme(), url);
    }

    private void handleRedirect(String scheme, String url) {
        // A deep link is attempted only for the material's app scheme or a decoded constant
        // scheme, and only while an ad info or form payload is pending; a successful
        // handleClickUrl then triggers sendReport.
        boolean shouldHandle = isMaterialUrl(scheme) || ReflectHelper.decodeString("").equals(scheme);
        if (shouldHandle && (adInfo != null || formData != null)) {
            if (handleClickUrl(url)) sendReport();
        }
        // Both payloads are cleared whatever the outcome, so a pending click is consumed by the
        // first redirect.
        adInfo = null;
        formData = null;
    }

    public static String getDownloadSuffix(String url) {
        if (url == null) return null;
        int dotIdx = url.lastIndexOf(46);
        if (dotIdx >= 0 && dotIdx != url.length() - 1) {
            String ext = url.substring(dotIdx);
            if (ext == null) return null;
            if (downloadExtensions.contains(ext.toLowerCase(Locale.getDefault()))) {
                // The lookup uses the lower-cased extension, but the returned value appends the
                // original-case extension to a decoded prefix.
                return ReflectHelper.decodeString("") + ext;
            }
        }
        return null;
    }

    public void setMaterial(AdModel material) {
        this.material = material;
    }

    public void setAdInfo(BridgeConfig adInfo) {
        this.adInfo = adInfo;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setJsObjects(Map<String, Object> jsObjects) {
        this.jsObjects = jsObjects;
    }

    public void setFormData(JSONObject formData) {
        this.formData = formData;
    }

    public boolean openAppLink(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            Uri uri = Uri.parse(url);
            // Only urls whose host equals a decoded constant are handled here; other hosts return
            // false so shouldOverrideUrlLoading tries its later branches.
            if (ReflectHelper.decodeString("").equals(uri.getHost())) {
                // When jumps are intercepted and no payload is pending, the navigation is
                // swallowed without launching anything.
                if (BridgeMessage.shouldInterceptJump(this.material) && formData == null && adInfo == null) {
                    return true;
                }
                Intent intent = new Intent(ReflectHelper.decodeString(""));
                if (!(context instanceof Activity)) {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an
                    // activity from a non-Activity context.
                    intent.addFlags(268435456);
                }
                intent.setData(uri);
                intent.setPackage(ReflectHelper.decodeString(""));
                context.startActivity(intent);
                // sendReport runs before the payloads are cleared because it reads adInfo and
                // formData to choose the event; any exception, such as no matching activity, skips
                // it and returns false.
                sendReport();
                formData = null;
                adInfo = null;
                return true;
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return false;
    }

    @Override
    public void onLoadResource(WebView v, String url) {
        super.onLoadResource(v, url);
    }

    @Override
    public void onPageFinished(WebView v, String url) {
        // Observers are told before super, listener first and then callback.
        if (this.listener != null) this.listener.onPageFinished(v, url, reportEnabled);
        if (this.callback != null) this.callback.onPageFinished(v, url, reportEnabled);
        super.onPageFinished(v, url);
    }

    @Override
    public void onPageStarted(WebView v, String url, Bitmap favicon) {
        super.onPageStarted(v, url, favicon);
        if (this.listener != null) this.listener.onPageStarted(v, url, favicon, reportEnabled);
        if (this.callback != null) this.callback.onPageStarted(v, url, reportEnabled);

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // configure the web view settings once, on the first page start
        if (zoomEnabled && !zoomApplied) {
            zoomApplied = true;
            // The current built-in zoom state is read and passed as zoomSupported, so zoom stays
            // on only if it was already on; apply also removes the JavaScript interfaces and
            // enables JavaScript.
            final WebSettings settings = v.getSettings();
            boolean builtInZoom = settings.getBuiltInZoomControls();
            WebSettingsHelper.create(context)
                    .setHardwareLayer(true)
                    .setZoomEnabled(builtInZoom)
                    .apply(v);
        }
    }

    @Override
    public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
        super.onReceivedError(v, errorCode, description, failingUrl);
        // From API 23 the WebResourceRequest overload reports errors, so this legacy path returns
        // early to avoid double reporting; main frame is inferred by comparing the failing url
        // with the view's current url.
        if (Build.VERSION.SDK_INT >= 23) return;
        if (this.listener != null) {
            boolean isMainFrame = v != null && failingUrl != null && failingUrl.equals(v.getUrl());
            this.listener.onReceivedError(v, errorCode, description, failingUrl, getDownloadSuffix(failingUrl), isMainFrame);
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView v, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(v, request, error);
        if (Build.VERSION.SDK_INT < 23) return;
        if (this.listener != null && error != null) {
            Uri uri = request.getUrl();
            String url = uri != null ? uri.toString() : "";
            // The fifth listener argument here is a request header value looked up by a decoded
            // name, or "" when absent, where the legacy path passes the download suffix.
            Map headers = request.getRequestHeaders();
            String method = headers.containsKey(ReflectHelper.decodeString("")) ? (String) headers.get(ReflectHelper.decodeString("")) : "";
            boolean isMainFrame = request.isForMainFrame();
            this.listener.onReceivedError(v, error.getErrorCode(), String.valueOf(error.getDescription()), url, method, isMainFrame);
        }
    }

    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView v, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(v, request, errorResponse);
        // HTTP status errors reuse listener.onReceivedError, with the status code and reason
        // phrase in place of a network error code.
        if (this.listener != null && errorResponse != null) {
            Uri uri = request.getUrl();
            String url = uri != null ? uri.toString() : "";
            Map headers = request.getRequestHeaders();
            String method = headers.containsKey(ReflectHelper.decodeString("")) ? (String) headers.get(ReflectHelper.decodeString("")) : "";
            boolean isMainFrame = request.isForMainFrame();
            this.listener.onReceivedError(v, errorResponse.getStatusCode(), String.valueOf(errorResponse.getReasonPhrase()), url, method, isMainFrame);
        }
    }

    @Override
    public void onReceivedSslError(WebView v, SslErrorHandler handler, SslError error) {
        // The handler is always cancelled first, so the load stops on any certificate error; the
        // report is always flagged as main frame.
        if (handler != null) {
            try {
                handler.cancel();
            } catch (Throwable ignore) {
                // ignore
            }
        }
        if (this.listener != null) {
            // These defaults stand when error is null or its getters throw: type 0, a decoded
            // message, and a null url, for which getDownloadSuffix returns null.
            int errorType = 0;
            String msg = ReflectHelper.decodeString("");
            String failingUrl = null;
            if (error != null) {
                try {
                    errorType = error.getPrimaryError();
                    msg = ReflectHelper.decodeString("") + error;
                    failingUrl = error.getUrl();
                } catch (Throwable ignore) {
                    // ignore
                }
            }
            this.listener.onReceivedError(v, errorType, msg, failingUrl, getDownloadSuffix(failingUrl), true);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView v, RenderProcessGoneDetail detail) {
        try {
            // Clears every pooled web view from the shared WebViewPool; a failure while clearing
            // is ignored and super still decides the return value.
            WebViewPool.getInstance().clearAll();
        } catch (Exception e) {
            // ignore
        }
        return super.onRenderProcessGone(v, detail);
    }

    public void sendReport() {
        // Requires a non-empty pageUrl, a material that canReport and no earlier report; adInfo
        // wins over formData, and when both are null nothing is logged and hasReported stays false
        // so a later call can still report.
        if (TextUtils.isEmpty(this.pageUrl) || !BridgeMessage.canReport(this.material) || this.hasReported) return;
        if (adInfo != null) {
            PlayableEventLogger.logEvent(ReflectHelper.decodeString(""), this.material, adInfo, pageUrl, true, jsObjects, 1);
            hasReported = true;
        } else if (formData != null) {
            PlayableEventLogger.logDataEvent(this.material, pageUrl, ReflectHelper.decodeString(""), formData);
            hasReported = true;
        }
    }

    public boolean handleClickUrl(String url) {
        if (context == null) return false;
        // Deep link and fallback stay empty strings when the material or its deep link info is
        // absent.
        String deepLink = "";
        String fallback = "";
        if (this.material != null && this.material.getDeepLinkInfo() != null) {
            deepLink = this.material.getDeepLinkInfo().getDeepLinkUrl();
            fallback = this.material.getDeepLinkInfo().getFallbackUrl();
        }
        // The || chain stops at the first opener that succeeds: the url itself, then the app via
        // the material's deep link, then the fallback url or package.
        boolean deepLinkHandled =
                com.bytedance.sdk.openadsdk.deeplink.DeepLinkAction.openUrl(url, context, pageUrl, this.material, null) ||
                        com.bytedance.sdk.openadsdk.deeplink.DeepLinkAction.openApp(this.material, deepLink, context, pageUrl, null) ||
                        com.bytedance.sdk.openadsdk.deeplink.DeepLinkHandler.openLinkOrPackage(context, fallback, deepLink, pageUrl, this.material);
        return deepLinkHandled;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView v, WebResourceRequest request) {
        return super.shouldInterceptRequest(v, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView v, String url) {
        // Only this String overload notifies observers; the WebResourceRequest overload goes
        // straight to super.
        if (this.listener != null) this.listener.onInterceptRequest(v, url, reportEnabled);
        if (this.callback != null) this.callback.onInterceptRequest(v, url);
        return super.shouldInterceptRequest(v, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        // Observers hear every override attempt before routing; a url without a scheme makes
        // toLowerCase throw, which lands in the catch below.
        if (this.listener != null) this.listener.onOverrideUrl(url, reportEnabled);
        if (this.callback != null) this.callback.onOverrideUrl(v, url, reportEnabled);
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme().toLowerCase();
            // Order matters: bridge scheme first, then app links, then plain http, which the view
            // loads itself.
            if (ReflectHelper.decodeString("").equals(scheme)) {
                UrlRouter.route(uri, adSession);
                return true;
            } else if (openAppLink(url)) {
                return true;
            } else if (RequestBuilder.isHttpUrl(url)) {
                return super.shouldOverrideUrlLoading(v, url);
            } else if (BridgeMessage.shouldInterceptJump(this.material)) {
                handleRedirect(scheme, url);
                return true;
            } else {
                // hand any other url to the system
                try {
                    Intent intent = new Intent(ReflectHelper.decodeString(""));
                    intent.setData(uri);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (Throwable ignore) {
                    // ignore
                }
                return true;
            }
        } catch (Throwable e) {
            // When parsing fails, the session may block the jump outright; otherwise the default
            // handling decides.
            if (this.adSession != null && this.adSession.shouldBlockJump()) return true;
            return super.shouldOverrideUrlLoading(v, url);
        }
    }
}
