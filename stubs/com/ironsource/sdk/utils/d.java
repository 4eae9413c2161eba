// Stand-in for the IronSource SDK's web view setup: the view keeps its default settings.
package com.ironsource.sdk.utils;

import android.webkit.WebView;

public final class d {
    private d() {
    }

    public static void a(WebView webView) {
    }
}
