// Stand-in for the ad SDK's per-source bid counter settings.
package com.anythink.core.common;

import android.content.Context;

public class CacheSettings {
    private static final CacheSettings INSTANCE = new CacheSettings();

    public static CacheSettings getInstance(Context context) {
        return INSTANCE;
    }

    public int getBidCount(String adSourceId) {
        return 0;
    }

    public void increaseBidCount(String adSourceId) {
    }
}
