// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.express.d;

public class a {
    public static void a(android.webkit.WebView a0) {
    }
    public static void a(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void a(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, java.lang.String a1, java.lang.String a2) {
    }
}
