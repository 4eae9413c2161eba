// Stand-in for the ad SDK's filled-unit recorder: records nothing.
package com.anythink.core.cache;

import com.anythink.core.common.cache2.AdCandidate;

public class CacheRecorder {
    private static final CacheRecorder INSTANCE = new CacheRecorder();

    public static CacheRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String adSourceId, String placementId, Object playTime, AdCandidate unit) {
    }
}
