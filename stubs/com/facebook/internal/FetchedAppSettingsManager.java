// Stand-in for the Facebook SDK's app settings manager: no settings are fetched (no server) (not in this source).
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static final FetchedAppSettingsManager INSTANCE = new FetchedAppSettingsManager();
    public static final FetchedAppSettingsManager rZnThwbhzn_4 = INSTANCE;

    public interface rZnThwbhzn {
        void onSuccess();
    }

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
