// Stand-in for the Pangle SDK's app context holder (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.client;

public class AppContextHolder {
    public static AppContextHolder getInstance() {
        return null;
    }

    public Object getRequestCount() {
        return null;
    }

    public CacheConfig getCacheConfig() {
        return null;
    }
}
