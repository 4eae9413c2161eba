package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import bridge.WebViewBridge;

import java.util.Set;

public class i {
    public void a(@NonNull WebView webView, @NonNull String script) {
        WebViewBridge.unregister(webView, script);
    }

    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> keys, @NonNull WebViewBridge.Listener listener) {
        WebViewBridge.register(webView, script, keys, listener);
    }
}
