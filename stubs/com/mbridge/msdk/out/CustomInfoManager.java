// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.out;

public class CustomInfoManager {
    private static final CustomInfoManager INSTANCE = new CustomInfoManager();
    public <T> T getCustomInfoByUnitId(java.lang.String a0, int a1) {
        return null;
    }
    public static com.mbridge.msdk.out.CustomInfoManager getInstance() {
        return INSTANCE;
    }
}
