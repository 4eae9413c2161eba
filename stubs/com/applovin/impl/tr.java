// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

import android.webkit.WebView;

public class tr {
    public static void sYMYNjZsjrNBYEcTsvs6(WebView webView) {
    }
}
