// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.view;

public class MBNativeAdvancedWebview {
    public void finishAdSession() {
    }
    public <T> T getAdSession() {
        return null;
    }
    public <T> T getContext() {
        return null;
    }
    public <T> T getUrl() {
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
