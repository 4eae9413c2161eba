// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class ConfigSyncManager {
    private static final com.anythink.core.common.config.ConfigSyncManager instance = new com.anythink.core.common.config.ConfigSyncManager();
    public static com.anythink.core.common.config.ConfigSyncManager getInstance(android.content.Context a0) {
        return instance;
    }
    public void start() {
    }
}
