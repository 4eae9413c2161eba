// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.common;

public class MBridgeSharedPreferenceModel {
    private static final MBridgeSharedPreferenceModel INSTANCE = new MBridgeSharedPreferenceModel();
    public static com.mbridge.msdk.newreward.function.common.MBridgeSharedPreferenceModel getInstance() {
        return INSTANCE;
    }
    public <T> T getInteger(java.lang.String a0, int a1) {
        return null;
    }
    public <T> T getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
