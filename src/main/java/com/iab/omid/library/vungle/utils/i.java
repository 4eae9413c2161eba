/*
 * Thin instance wrapper around WebViewCompat web message listeners. The string argument is the
 * JavaScript object name that WebViewCompat uses, so removal must pass the same name that was used
 * when adding. The set holds the allowed origin rules.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.webkit.WebViewCompat;

import java.util.Set;

public class i {

    public void a(@NonNull WebView webView, @NonNull String script) {
        WebViewCompat.removeWebMessageListener(webView, script);
    }

    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> strings, @NonNull WebViewCompat.WebMessageListener callback) {
        WebViewCompat.addWebMessageListener(webView, script, strings, callback);
    }
}
