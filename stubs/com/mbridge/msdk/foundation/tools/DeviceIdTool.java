// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class DeviceIdTool {
    public static <T> T getDeviceId() {
        return null;
    }
}
