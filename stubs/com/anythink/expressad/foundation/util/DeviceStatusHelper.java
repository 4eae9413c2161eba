// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class DeviceStatusHelper {
    public static java.lang.String getCachedJson() {
        return null;
    }
    public static void startSdkReflectively(android.content.Context a0) {
    }
}
