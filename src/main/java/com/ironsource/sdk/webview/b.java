/*
 * Exposes one JavaScript-callable method that hands each message from the page straight to the
 * controller's handleMessageFromAd.
 */
package com.ironsource.sdk.webview;

import android.webkit.JavascriptInterface;

public final class b {

    public c rZnThwbhzn;

    public b(c controller) {
        this.rZnThwbhzn = controller;
    }

    @JavascriptInterface
    public final void receiveMessageFromExternal(String message) {
        rZnThwbhzn.handleMessageFromAd(message);
    }

}
