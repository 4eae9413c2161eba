// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.tracking.base.impl;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class TrackerFactory {
    public static Object createTracker(Context p0, AdModel p1, String p2) {
        return null;
    }
}
