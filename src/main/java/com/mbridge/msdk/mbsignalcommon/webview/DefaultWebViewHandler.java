/*
 * Implements WebViewHandler with callbacks that each write one decoded tag and message to SdkLog
 * and ignore their arguments. No method here is final, unlike in DefaultWebViewCallback, so a
 * subclass may override any callback, including shouldOverrideUrlLoading.
 */
package com.mbridge.msdk.mbsignalcommon.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WebViewHandler;

import strings.StringDecoder;

public class DefaultWebViewHandler implements WebViewHandler {

    @Override
    public void onPageFinished(WebView view) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * The error code, description and failing URL are not logged, so every load error produces the
     * same log line.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onReceivedTitle(WebView webview, int title) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * Answers true for every URL without inspecting it; a subclass that needs per-URL decisions
     * must override this.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
        return true;
    }

    @Override
    public void onScaleChanged(WebView view, int newScale) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }
}
