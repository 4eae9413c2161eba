// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.common.request;

public class DeviceInfo {
    public static <T> T getDeviceId() {
        return null;
    }
    public static void init() {
    }
}
