// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.signal;

public class SignalBridge {
    public static void attach(android.webkit.WebView a0) {
    }
}
