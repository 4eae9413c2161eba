// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.testing;

public class TestDeviceActivator {
    private static final com.anythink.core.common.testing.TestDeviceActivator instance = new com.anythink.core.common.testing.TestDeviceActivator();
    public static com.anythink.core.common.testing.TestDeviceActivator getInstance() {
        return instance;
    }
    public void init(android.content.Context a0) {
    }
}
