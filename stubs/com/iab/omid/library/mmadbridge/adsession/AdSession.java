// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.adsession;

public class AdSession {
    public static <T> T createAdSession(com.iab.omid.library.mmadbridge.adsession.AdSessionConfiguration a0, com.iab.omid.library.mmadbridge.adsession.AdSessionContext a1) {
        return null;
    }
    public void registerAdView(android.webkit.WebView a0) {
    }
    public void registerAdView(com.mbridge.msdk.advanced.view.MBNativeAdvancedWebview a0) {
    }
    public void start() {
    }
}
