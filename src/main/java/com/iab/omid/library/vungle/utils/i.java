package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import webview.ScriptInjector;

import java.util.Set;

public class i {

    public void a(@NonNull WebView webView, @NonNull String script) {
        ScriptInjector.injectScript(webView, script);
    }

    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> strings, @NonNull ScriptInjector.Callback callback) {
        ScriptInjector.injectScriptWithCallback(webView, script, strings, callback);
    }
}
