// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.atsignalcommon.base;

public class DefaultWebViewListener {
    public void onPageFinished(android.webkit.WebView a0, java.lang.String a1) {
    }
    public void onReceivedError(android.webkit.WebView a0, int a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onReceivedSslError(android.webkit.WebView a0, android.webkit.SslErrorHandler a1, android.net.http.SslError a2) {
    }
    public void readyState(android.webkit.WebView a0, int a1) {
    }
}
