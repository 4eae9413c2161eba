// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbsignalcommon.windvane;

public interface WebViewHandler {
    void onLoadResource(android.webkit.WebView a0, java.lang.String a1);
    void onPageFinished(android.webkit.WebView a0);
    void onPageStarted(android.webkit.WebView a0, java.lang.String a1, android.graphics.Bitmap a2);
    void onProgressChanged(android.webkit.WebView a0, int a1);
    void onReceivedError(android.webkit.WebView a0, int a1, java.lang.String a2, java.lang.String a3);
    void onReceivedSslError(android.webkit.WebView a0, android.webkit.SslErrorHandler a1, android.net.http.SslError a2);
    void onReceivedTitle(android.webkit.WebView a0, int a1);
    void onScaleChanged(android.webkit.WebView a0, int a1);
    boolean shouldOverrideUrlLoading(android.webkit.WebView a0, java.lang.String a1);
}
