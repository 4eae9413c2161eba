// Stand-in for the Pangle SDK's event-queue context holder: the SDK's context, no event config set.
package com.bytedance.sdk.component.event.core;

import android.content.Context;

public class AppContextHolder {
    private static final AppContextHolder MANAGER = new AppContextHolder();

    public static AppContextHolder getManager() {
        return MANAGER;
    }

    public CacheConfig getCacheConfig() {
        return null;
    }

    public Context getAppContext() {
        return com.bytedance.sdk.openadsdk.core.AppContextHolder.getContext();
    }
}
