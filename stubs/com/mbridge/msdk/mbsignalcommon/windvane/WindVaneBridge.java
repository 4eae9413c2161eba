// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneBridge {
    private static final WindVaneBridge INSTANCE = new WindVaneBridge();
    public <T> T callback(android.webkit.WebView a0, java.lang.String a1) {
        return null;
    }
    public <T> T callback(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public <T> T execute(com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public <T> T execute(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public <T> T fireEvent(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public <T> T fireEvent(com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public <T> T fireEvent(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge getInstance() {
        return INSTANCE;
    }
    public <T> T reply(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public <T> T sendResponse(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
}
