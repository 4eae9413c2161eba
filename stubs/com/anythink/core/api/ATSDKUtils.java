// Stand-in for the ad SDK's public utilities: members its callers use, no logic.
package com.anythink.core.api;

public class ATSDKUtils {
    public static double getUsdChangeToRmbRate() {
        return 0;
    }
}
