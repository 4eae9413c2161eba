// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
