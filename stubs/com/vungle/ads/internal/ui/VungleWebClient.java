// Stand-in for the Vungle SDK's web client (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class VungleWebClient {
    public static void sYMYNjZsjrNBYEcTsvs6(VungleWebClient client, WebView webView) {
    }
}
