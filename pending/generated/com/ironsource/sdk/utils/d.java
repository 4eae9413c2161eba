// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public class d {
    public static void a(android.webkit.WebView a0) {
    }
}
