// Stand-in for the Pangle SDK's app context holder (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.events.core;

public class AppContextHolder {
    public static AppContextHolder getInstance() {
        return null;
    }

    public CacheConfig getCacheConfig() {
        return null;
    }
}
