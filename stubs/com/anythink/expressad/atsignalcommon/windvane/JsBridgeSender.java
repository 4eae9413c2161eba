// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.atsignalcommon.windvane;

public class JsBridgeSender {
    public void dispatch(java.lang.Object a0, java.lang.String a1) {
    }
    public void dispatch(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
    }
    public void fireEvent(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
    }
    public static com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender getInstance() {
        return null;
    }
    public static void prepare() {
    }
    public void sendCallback(android.webkit.WebView a0, java.lang.String a1) {
    }
    public void sendCallback(java.lang.Object a0, java.lang.String a1) {
    }
    public void sendMessage(java.lang.Object a0, java.lang.String a1) {
    }
}
