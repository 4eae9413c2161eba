// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewUtils {
    public static void loadUrl(WebView p0, String p1) {
    }
}
