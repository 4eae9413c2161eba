// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class LandingPageHelper {
    public static void open(Activity p0, AdModel p1, Object p2, Object p3, Object p4, String p5, Object p6, boolean p7, int p8) {
    }
}
