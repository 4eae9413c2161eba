// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class DeviceInfo {
    public static <T> T getPlaceholderValue() {
        return null;
    }
}
