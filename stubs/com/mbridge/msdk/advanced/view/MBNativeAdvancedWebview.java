// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.view;

public class MBNativeAdvancedWebview extends android.webkit.WebView {
    public MBNativeAdvancedWebview(android.content.Context context) {
        super(context);
    }
    public void finishAdSession() {
    }
    public <T> T getAdSession() {
        return null;
    }
    public boolean isDestoryed() {
        return false;
    }
    public void setAdSession(com.iab.omid.library.mmadbridge.adsession.AdSession a0) {
    }
    public void setWebViewListener(java.lang.Object a0) {
    }
}
