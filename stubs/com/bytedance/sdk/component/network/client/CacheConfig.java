// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
