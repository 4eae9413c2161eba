// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.adsession;

public class AdSessionContext {
    public static <T> T createHtmlAdSessionContext(com.iab.omid.library.mmadbridge.adsession.Partner a0, android.webkit.WebView a1, java.lang.Object a2, java.lang.Object a3) {
        return null;
    }
    public static <T> T createNativeAdSessionContext(com.iab.omid.library.mmadbridge.adsession.Partner a0, java.lang.String a1, java.util.List a2, java.lang.String a3, java.lang.String a4) {
        return null;
    }
}
