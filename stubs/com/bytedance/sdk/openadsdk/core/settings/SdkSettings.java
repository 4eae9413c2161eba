// Stand-in for the Pangle SDK's server-driven settings: nothing fetched, every switch off and every value empty.
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.device.RetryPolicy;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public boolean isEnabled(String p0) {
        return false;
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public RetryPolicy getRetryPolicy() {
        return null;
    }

    public String[] getGeckoHosts() {
        return null;
    }

    public String getPlayableBaseUrl() {
        return null;
    }

    public int getSkipDuration(String p0, boolean p1) {
        return 0;
    }

    public int getMaxCacheSize() {
        return 0;
    }

    public long getUploadInterval() {
        return 0L;
    }

    public Object getEventOptions() {
        return null;
    }

    public int getTemplateCacheLimit() {
        return 0;
    }

    public int getPreloadCount() {
        return 0;
    }

    public int getCacheCount() {
        return 0;
    }

    public boolean isLogStatsEnabled() {
        return false;
    }

    public int getMaxSteps() {
        return 0;
    }
}
