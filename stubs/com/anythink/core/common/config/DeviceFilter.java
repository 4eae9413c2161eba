// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class DeviceFilter {
    public static com.anythink.core.common.config.DeviceFilter getInstance(android.content.Context a0) {
        return null;
    }
    public <T> T isAllowed() {
        return null;
    }
}
