// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.express.b;

public class a {
    public static void a() {
    }
    public static void a(com.anythink.expressad.mbbanner.view.ATBannerWebView a0) {
    }
    public static void a(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, float a1, float a2, float a3, float a4) {
    }
    public static void a(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, int a1, int a2) {
    }
    public static void a(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, java.util.HashMap a1) {
    }
    public static void b(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, float a1, float a2) {
    }
    public static void b(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, float a1, float a2, float a3, float a4) {
    }
    public static void c(com.anythink.expressad.mbbanner.view.ATBannerWebView a0, int a1, int a2) {
    }
}
