/*
 * Keeps one WebView loaded in the background and hands it to WebViewPool when it is released.
 * load() builds an SSWebView and configures it. It picks a URL from UrlProvider, appends a query
 * parameter and wires a WebAdController to the view before loading. release() either recycles the
 * view (preload mode) or returns it to the pool's cache. It then decrements a counter that
 * setPreload() seeds from settings, and loads a fresh view while the counter stays above zero.
 * Call setPreload() before load(); otherwise the counter is null and release() never reloads.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.MutableContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.component.adexpress.config.url.UrlProvider;
import com.bytedance.sdk.component.adexpress.render.WebViewPool;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.utils.UserAgentUtils;

import java.util.concurrent.atomic.AtomicInteger;

import strings.StringDecoder;

public class WebViewPreloader implements Releasable {
    /**
     * The view created by the latest load(); each reload overwrites it, so release() only acts on
     * the most recent one.
     */
    private SSWebView webView;
    /**
     * Counts how many more views this object may load. It stays null until setPreload() runs, and
     * is replaced whenever setPreload() is called again.
     */
    private AtomicInteger loadCount = null;
    /**
     * Decides the pool call in release() and the URL choice in load().
     */
    private boolean preload = false;
    public WebAdController webRenderer;

    /**
     * Applies the shared settings and then the individual flags. Any exception is logged and the
     * view is left partly configured rather than failing load().
     */
    private void configureWebView(SSWebView webView) {
        if (webView == null || webView.getWebView() == null) {
            return;
        }

        try {
            WebSettingsHelper.create(AppContextHolder.getContext())
                    .setHardwareLayer(false)
                    .apply(webView.getWebView());

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            webView.enableDefaults(true);
            webView.applyDefaults();

            webView.setUserAgentString(UserAgentUtils.getUserAgent(webView.getWebView(), 6207));

            // HTTPS和HTTP混合处理：不加载HTTP资源
            webView.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            // 启用JavaScript脚本的执行
            webView.setJavaScriptEnabled(true);
            webView.setJavaScriptCanOpenWindowsAutomatically(true);

            webView.setDomStorageEnabled(true);
            webView.setDatabaseEnabled(true);
            webView.setAppCacheEnabled(true);

            // 禁止 file 协议访问
            webView.setAllowFileAccess(false);

            webView.setSupportZoom(true);
            webView.setBuiltInZoomControls(true);
            webView.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.setUseWideViewPort(true);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decodeString(""), e.toString());
        }
    }


    /**
     * The view goes to the pool before the counter is touched, because load() replaces the webView
     * field. Example: a counter of 3 becomes 2 and reloads, then 1 and reloads, then 0 and stops,
     * so three views are loaded in all.
     */
    @Override
    public void release() {
        if (preload) {
            WebViewPool.getInstance().recycleWebView(webView);
        } else {
            WebViewPool.getInstance().returnToCache(webView);
        }
        if (loadCount != null) {
            StringDecoder.decodeString("");
            loadCount.get();
            StringDecoder.decodeString("");
            loadCount.decrementAndGet();
            if (loadCount.get() > 0) {
                load();
            }
        }
    }

    /**
     * Resets the counter to the preload count or the cache count from settings. A second call
     * discards any progress made by earlier releases.
     */
    public void setPreload(boolean preload) {
        this.preload = preload;
        if (preload) {
            loadCount = new AtomicInteger(AppContextHolder.getSettings().getPreloadCount());
        } else {
            loadCount = new AtomicInteger(AppContextHolder.getSettings().getCacheCount());
        }
    }

    public void load() {
        // A null counter still lets loading proceed. In that case the get() below throws inside
        // the try and is swallowed.
        if ((loadCount == null || loadCount.get() > 0)) {
            try {
                StringDecoder.decodeString("");
                loadCount.get();
                StringDecoder.decodeString("");
            } catch (Exception ignored) {
            }
            String url = UrlProvider.getUrl(null);
            // In preload mode the URL stored under a separate key is used instead. Loading is
            // skipped when that URL equals the default one, so the same page is not preloaded
            // twice.
            if (preload) {
                String sp = UrlProvider.getUrl(StringDecoder.decodeString(""));
                if (url != null && url.equals(sp)) {
                    return;
                }
                url = sp;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            try {
                // The application context is wrapped in a MutableContextWrapper so the view's base
                // context can be replaced later. If construction fails, load() gives up without
                // touching the counter.
                webView = new SSWebView(new MutableContextWrapper(AppContextHolder.getContext()));
            } catch (Exception e) {
                return;
            }
            if (webView.getWebView() != null) {
                // Returning true from onRenderProcessGone tells WebView the renderer crash was
                // handled, so the host app process is not killed with it.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
                        return true;
                    }
                });
                configureWebView(webView);
                Uri uri = Uri.parse(url).buildUpon().appendQueryParameter(StringDecoder.decodeString(""), StringDecoder.decodeString("")).build();
                webRenderer = new WebAdController(webView.getContext());
                // The controller gets this object as its release callback, and the pool is given
                // the controller as the view's JS client before the page starts loading.
                webRenderer.setWebView(webView).setReleaseCallback(this).attachWebView(webView);
                WebViewPool.getInstance().setJsClient(webView, webRenderer);
                webView.loadUrl(uri.toString());
            }
        }
    }
}
