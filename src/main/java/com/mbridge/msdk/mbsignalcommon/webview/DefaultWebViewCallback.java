/*
 * Implements WebViewCallback with callbacks that only write a decoded tag and message to SdkLog
 * and ignore every argument. shouldOverrideUrlLoading answers true for any URL. onPageStarted,
 * onReceivedTitle, shouldOverrideUrlLoading and onScaleChanged are final, so a subclass can
 * replace the other callbacks but not these four.
 */
package com.mbridge.msdk.mbsignalcommon.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.windvane.WebViewCallback;

import strings.StringDecoder;

public class DefaultWebViewCallback implements WebViewCallback {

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
    public final void onPageStarted(WebView view, String url, Bitmap favicon){
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public void onRequestFailed(WebView view, String msg, String url, int code, int errorCode) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public void onJsMessage(Object msg) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * The namespace name is not logged, so messages from different JavaScript interfaces look the
     * same in the log.
     */
    public void onJsMessageWithName(Object msg, String javaScriptNamespaceInterfaceName) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public final void onReceivedTitle(WebView webView, int title) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
        return true;
    }

    @Override
    public final void onScaleChanged(WebView webView, int newScale){
        SdkLog.log(StringDecoder.decode(""),
                StringDecoder.decode(""));

    }
}
