// Stand-in for the Pangle SDK's web view utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewUtils {
    public static void loadUrl(WebView p0, String p1) {
    }
}
