// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class ConfigSyncManager {
    public static com.anythink.core.common.config.ConfigSyncManager getInstance(android.content.Context a0) {
        return null;
    }
    public void start() {
    }
}
