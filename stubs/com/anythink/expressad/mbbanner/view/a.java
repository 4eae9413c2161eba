// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.view;

public class a extends android.webkit.WebViewClient {
    public a(java.lang.String a0, java.util.List a1, com.anythink.expressad.mbbanner.a.c.a a2) {
    }
}
