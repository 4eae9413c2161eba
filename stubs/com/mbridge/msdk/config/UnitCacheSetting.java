// Stand-in for the ad SDK's per-unit setting that ConfigManager.getSetting answers (types from the callers).
package com.mbridge.msdk.config;

public class UnitCacheSetting {
    public int getCacheTime() {
        return 0;
    }
}
