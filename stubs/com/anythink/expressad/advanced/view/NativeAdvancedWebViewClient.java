// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.view;

public class NativeAdvancedWebViewClient extends android.webkit.WebViewClient {
    public NativeAdvancedWebViewClient(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {
    }
    public void release() {
    }
}
