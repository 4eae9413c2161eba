// Stand-in for the Pangle SDK's user agent utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

import android.webkit.WebView;

public class UserAgentUtils {
    public static String getUserAgent(WebView p0, int p1) {
        return null;
    }
}
