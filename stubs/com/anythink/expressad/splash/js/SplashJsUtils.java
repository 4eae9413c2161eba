// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.js;

public class SplashJsUtils {
    public static void fireOnJSBridgeConnected(android.webkit.WebView a0) {
    }
    public static void sendEventToH5(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView a0, java.lang.String a1, java.lang.String a2) {
    }
}
