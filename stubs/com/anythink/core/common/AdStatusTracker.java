// Stand-in for the ad SDK's per-placement load status tracker.
package com.anythink.core.common;

import android.content.Context;

public class AdStatusTracker {
    private static final AdStatusTracker INSTANCE = new AdStatusTracker();

    public static AdStatusTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void updateLoadStatus(String adSourceId, String placementId, boolean loading) {
    }
}
