// Stand-in for the ad SDK's base web view (not in this source): members its callers use, no logic.
package com.anythink.core.express.web;

public class BaseWebView extends android.webkit.WebView {
    public BaseWebView(android.content.Context context) {
        super(context);
    }

    public boolean isDestroyed() {
        return false;
    }
}
