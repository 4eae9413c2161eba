// Stand-in for the Pangle SDK's web view wrapper (a frame around one WebView): settings calls are taken and dropped.
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class SSWebView extends FrameLayout {
    private final WebView webView;

    public SSWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public void addJavascriptObject(Object obj, String name) {
    }

    public void removeJavascriptObject(String name) {
    }

    public void applyDefaults() {
    }

    public void enableDefaults(boolean enable) {
    }

    public void loadPage(String url) {
    }

    public void loadPageUrl(String url) {
    }

    public void loadUrl(String url) {
    }

    public void prepareLoad() {
    }

    public void release() {
    }

    public void resetState() {
    }

    public void setAllowFileAccess(boolean allow) {
    }

    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setBuiltInZoomControls(boolean enabled) {
    }

    public void setDatabaseEnabled(boolean enabled) {
    }

    public void setDefaultFontSize(int size) {
    }

    public void setDefaultTextEncodingName(String name) {
    }

    public void setDisplayZoomControls(boolean enabled) {
    }

    public int getProgress() {
        return 0;
    }

    public void setDomStorageEnabled(boolean enabled) {
    }

    public void setDownloadListener(DownloadListener listener) {
    }

    public void setIsPreventTouchEvent(boolean prevent) {
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
    }

    public void setJavaScriptEnabled(boolean enabled) {
    }

    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
    }

    public void setLoadWithOverviewMode(boolean enabled) {
    }

    public void setMixedContentMode(int mode) {
    }

    public void setRecycler(boolean recycler) {
    }

    public void setSupportZoom(boolean enabled) {
    }

    public void setUseWideViewPort(boolean enabled) {
    }

    public void setUserAgentString(String userAgent) {
    }

    public void setWebChromeClient(WebChromeClient client) {
    }

    public void setWebViewClient(WebViewClient client) {
    }

    public static class BaseWebViewClient extends WebViewClient {
    }
}
