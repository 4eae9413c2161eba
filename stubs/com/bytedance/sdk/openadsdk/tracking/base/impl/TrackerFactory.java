// Stand-in for the Pangle SDK's tracker factory (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.tracking.base.impl;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class TrackerFactory {
    public static Object createTracker(Context p0, AdModel p1, String p2) {
        return null;
    }
}
