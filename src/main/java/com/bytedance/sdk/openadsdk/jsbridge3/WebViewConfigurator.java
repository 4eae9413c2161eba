/*
 * Prepares a WebView in a fixed order. It removes three named JavaScript interfaces and lets media
 * play without a user gesture. It enables JavaScript, DOM storage and wide-viewport layout, turns
 * off zoom and all file access, picks a layer type by API level, and sets mixed-content
 * compatibility mode. Several steps sit in their own try/catch, so a failure there is logged
 * through ErrorLogger and later steps still run.
 */
package com.bytedance.sdk.openadsdk.jsbridge3;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.strings.ReflectHelper;

public class WebViewConfigurator {
    public static void configureWebView(WebView validateOnlyCallback) {
        removeJavascriptInterfaces(validateOnlyCallback);
        // enableMediaAutoplay runs before the null check below. Null settings reach its try block,
        // where the resulting exception is caught and logged before this method returns.
        WebSettings scaleUpFactor = validateOnlyCallback.getSettings();
        enableMediaAutoplay(scaleUpFactor);
        if (scaleUpFactor == null) {
            return;
        }
        try {
            scaleUpFactor.setJavaScriptEnabled(true);
        } catch (Throwable _unused) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), _unused);
        }
        try {
            scaleUpFactor.setSupportZoom(false);
        } catch (Throwable _unused2) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), _unused2);
        }
        scaleUpFactor.setLoadWithOverviewMode(true);
        scaleUpFactor.setUseWideViewPort(true);
        scaleUpFactor.setDomStorageEnabled(true);
        scaleUpFactor.setAllowFileAccess(false);
        scaleUpFactor.setBlockNetworkImage(false);
        scaleUpFactor.setDisplayZoomControls(false);
        // API 28 and newer get a hardware layer; older versions get LAYER_TYPE_NONE.
        boolean config0 = Build.VERSION.SDK_INT >= 28;
        scaleUpFactor.setAllowFileAccessFromFileURLs(false);
        scaleUpFactor.setAllowUniversalAccessFromFileURLs(false);
        scaleUpFactor.setSavePassword(false);
        try {
            if (!config0)
                validateOnlyCallback.setLayerType(View.LAYER_TYPE_NONE, null);
            else if (config0)
                validateOnlyCallback.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Throwable _unused3) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), _unused3);
        }
        // Compatibility mode lets the WebView load some insecure content on secure pages, as the
        // platform defines it; this line is reached only when the settings were non-null.
        validateOnlyCallback.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * All three removals share one try block, so if one throws, the removals after it are skipped.
     */
    private static void removeJavascriptInterfaces(WebView wv) {
        try {
            wv.removeJavascriptInterface(ReflectHelper.decodeString(""));
            wv.removeJavascriptInterface(ReflectHelper.decodeString(""));
            wv.removeJavascriptInterface(ReflectHelper.decodeString(""));
        } catch (Throwable _unused) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), _unused);
        }
    }

    private static void enableMediaAutoplay(WebSettings settings) {
        try {
            settings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable _unused) {
            ErrorLogger.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), _unused);
        }
    }
}
