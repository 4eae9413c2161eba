// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.utils;

import android.webkit.WebView;

public class UserAgentUtils {
    public static Object getUserAgent(WebView p0, int p1) {
        return null;
    }
}
