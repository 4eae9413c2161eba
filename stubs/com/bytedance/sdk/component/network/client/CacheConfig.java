// Stand-in for the Pangle SDK's cache config (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.client;

public class CacheConfig {
    public Object getCacheSize() {
        return null;
    }

    public ResponseMetrics getResponseMetrics() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }
}
