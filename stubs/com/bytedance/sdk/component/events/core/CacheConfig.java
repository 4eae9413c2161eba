// Stand-in for the Pangle SDK's cache config (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.events.core;

public class CacheConfig {
    public boolean isStatsEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public int getMode() {
        return 0;
    }
}
