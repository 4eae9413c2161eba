// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.signal;

public class SplashSignalUtils {
    public static void onPageFinished(android.webkit.WebView a0) {
    }
}
