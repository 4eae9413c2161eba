// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.view;

public class MBSplashWebview {
    public <T> T getRequestId() {
        return null;
    }
    public boolean isDestoryed() {
        return false;
    }
    public void loadUrl(java.lang.String a0) {
    }
    public void setRequestId(java.lang.String a0) {
    }
    public <T> T setWebViewListener(com.mbridge.msdk.mbsignalcommon.webview.DefaultWebViewHandler a0) {
        return null;
    }
}
