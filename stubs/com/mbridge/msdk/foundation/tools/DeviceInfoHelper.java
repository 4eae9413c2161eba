// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class DeviceInfoHelper {
    public DeviceInfoHelper(android.content.Context a0) {
    }
    public DeviceInfoHelper() {
    }
    public <T> T getDeviceInfo() {
        return null;
    }
    public <T> T getInfo() {
        return null;
    }
    public <T> T toJson() {
        return null;
    }
}
