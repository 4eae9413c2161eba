// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class JsCallbackSender {
    private static final JsCallbackSender INSTANCE = new JsCallbackSender();
    public static com.mbridge.msdk.mbsignalcommon.windvane.JsCallbackSender getInstance() {
        return INSTANCE;
    }
    public <T> T send(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
}
