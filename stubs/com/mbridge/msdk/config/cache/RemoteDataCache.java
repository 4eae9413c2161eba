// Stand-in for the ad SDK's remote data cache: fetches nothing (no server).
package com.mbridge.msdk.config.cache;

import android.content.Context;

public class RemoteDataCache {
    private static final RemoteDataCache INSTANCE = new RemoteDataCache();

    public static RemoteDataCache getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context, String url) {
    }
}
