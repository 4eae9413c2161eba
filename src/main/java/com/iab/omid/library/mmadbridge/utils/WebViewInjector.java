/*
 * Thin instance wrapper that forwards WebView script injection to the static WebViewScripts
 * methods, with or without a key set and a callback, and holds no state of its own.
 */
package com.iab.omid.library.mmadbridge.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import webview.WebViewScripts;

import java.util.Set;

public class WebViewInjector {

	public void injectScript(@NonNull WebView webView, @NonNull String data) {
		WebViewScripts.inject(webView, data);
	}

	public void injectScriptWithCallback(@NonNull WebView webView, @NonNull String data, @NonNull Set<String> keysToInject, @NonNull WebViewScripts.Callback callback) {
		WebViewScripts.injectWithCallback(webView, data, keysToInject, callback);
	}

}
