// Stand-in for the Pangle SDK's page listener (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.tracking;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class PageListener {
    public void onPageFinished(WebView p0, String p1, boolean p2) {
    }

    public void onPageStarted(WebView p0, String p1, Bitmap p2, boolean p3) {
    }

    public void onReceivedError(WebView p0, int p1, String p2, String p3, String p4, boolean p5) {
    }

    public void onInterceptRequest(WebView p0, String p1, boolean p2) {
    }

    public void onOverrideUrl(String p0, boolean p1) {
    }

    public void onProgressChanged(WebView p0, int p1) {
    }
}
