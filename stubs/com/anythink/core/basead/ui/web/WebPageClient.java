// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead.ui.web;

public class WebPageClient extends android.webkit.WebViewClient {
    public WebPageClient(com.anythink.core.basead.ui.web.WebPageCallback a0) {
    }
    public WebPageClient() {
    }
}
