/*
 * Runnable that acts on a stored WebView: mode 0 destroys it, and any other mode passes it to a
 * static tr method instead.
 */
package com.applovin.impl;

import android.webkit.WebView;

public final class HGnQYnjYsMvknMBZsx_2 implements Runnable {
    // selects which call run() makes on the web view
    public final int hxzjHMn;
    public final WebView xMNYnN6nYxkzQnwxYxwn;

    public HGnQYnjYsMvknMBZsx_2(WebView webView, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = webView;
    }

    @Override
    public final void run() {
        switch (this.hxzjHMn) {
            case 0:
                // After destroy the WebView must not be used again.
                this.xMNYnN6nYxkzQnwxYxwn.destroy();
                return;
            default:
                tr.sYMYNjZsjrNBYEcTsvs6(this.xMNYnN6nYxkzQnwxYxwn);
                return;
        }
    }
}
