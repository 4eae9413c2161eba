// Stand-in for the ad SDK's WebViewCallback (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.mbsignalcommon.windvane;

public interface WebViewCallback {
    void onLoadResource(android.webkit.WebView a0, String a1);
    void onPageFinished(android.webkit.WebView a0);
    void onPageStarted(android.webkit.WebView a0, String a1, android.graphics.Bitmap a2);
    void onProgressChanged(android.webkit.WebView a0, int a1);
    void onReceivedError(android.webkit.WebView a0, int a1, String a2, String a3);
    void onReceivedSslError(android.webkit.WebView a0, android.webkit.SslErrorHandler a1, android.net.http.SslError a2);
    void onReceivedTitle(android.webkit.WebView a0, int a1);
    void onScaleChanged(android.webkit.WebView a0, int a1);
    boolean shouldOverrideUrlLoading(android.webkit.WebView a0, String a1);
}
