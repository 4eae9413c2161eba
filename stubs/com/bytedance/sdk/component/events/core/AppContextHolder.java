// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.events.core;

public class AppContextHolder {
    public static AppContextHolder getInstance() {
        return null;
    }

    public CacheConfig getCacheConfig() {
        return null;
    }
}
