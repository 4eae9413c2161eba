// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.atsignalcommon.base;

public class BaseBridgeClient {
    public void onBridgeMessage(java.lang.Object a0, java.lang.String a1) {
    }
    public void onPageFinished(android.webkit.WebView a0, java.lang.String a1) {
    }
    public void onReceivedError(android.webkit.WebView a0, int a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onRenderProcessGone(android.webkit.WebView a0) {
    }
    public void onStatusEvent(java.lang.String a0, int a1, int a2) {
    }
    public void readyState(android.webkit.WebView a0, int a1) {
    }
    public java.lang.String resolveContent(java.lang.String a0) {
        return null;
    }
}
