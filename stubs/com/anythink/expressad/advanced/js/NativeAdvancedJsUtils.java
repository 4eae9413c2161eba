// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.js;

public class NativeAdvancedJsUtils {
    public static void fireOnJSBridgeConnected(android.webkit.WebView a0) {
    }
    public static void sendThirdToH5(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview a0, java.lang.String a1, java.lang.String a2, int a3) {
    }
    public static void sendThirdToH5(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) {
    }
    public static void sendThirdToH5(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview a0, java.lang.String a1, java.lang.String a2, org.json.JSONObject a3) {
    }
}
