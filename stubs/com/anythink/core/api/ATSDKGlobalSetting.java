// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATSDKGlobalSetting {
    public static long mDelayInspectTime;
    public static long mInspectInterval;
    public boolean contains(java.lang.String a0) {
        return false;
    }
    public static com.anythink.core.api.ATSDKGlobalSetting getAuthNetworkList() {
        return null;
    }
    public static boolean isDenyApi_getRunningAppProcesses() {
        return false;
    }
}
