// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbsignalcommon.bridge;

public class BridgeMethodHandler {
    private static final BridgeMethodHandler INSTANCE = new BridgeMethodHandler();
    public static com.mbridge.msdk.mbsignalcommon.bridge.BridgeMethodHandler getInstance() {
        return INSTANCE;
    }
    public <T> T handleResponse(java.lang.Object a0, java.lang.String a1, org.json.JSONArray a2, int a3) {
        return null;
    }
}
