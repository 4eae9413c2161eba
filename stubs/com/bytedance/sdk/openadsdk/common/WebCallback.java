// Stand-in for the Pangle SDK's web callback (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.common;

import android.webkit.WebView;

public class WebCallback {
    public void onPageFinished(WebView p0, String p1, boolean p2) {
    }

    public void onPageStarted(WebView p0, String p1, boolean p2) {
    }

    public void onInterceptRequest(WebView p0, String p1) {
    }

    public void onOverrideUrl(WebView p0, String p1, boolean p2) {
    }

    public void onProgressChanged(WebView p0, int p1) {
    }
}
