// Stand-in for the ad SDK's settings loader: one loader, no server settings; every app's settings are the defaults.
package com.anythink.core.config;

import android.content.Context;

public class ConfigLoader extends b {
    private static final ConfigLoader instance = new ConfigLoader();

    public static ConfigLoader forContext(Context context) {
        return instance;
    }

    public static ConfigLoader getInstance(Context context) {
        return instance;
    }

    public static ConfigLoader load(Context context) {
        return instance;
    }

    public static int getSqlSpaceLimitKb() {
        return 0;
    }

    public AdConfig getAdConfig(String appId) {
        return b(appId);
    }

    public AdConfig getConfig(String appId) {
        return b(appId);
    }

    public AdConfig getSetting(String appId) {
        return b(appId);
    }

    public AdConfig loadConfig(String appId) {
        return b(appId);
    }

    public AdLoadingConfig getAdLoadingConfig(String appId) {
        return new AdLoadingConfig();
    }

    public boolean hasConfig(String appId) {
        return false;
    }

    public void updateConfig(String appId, String settings) {
    }
}
