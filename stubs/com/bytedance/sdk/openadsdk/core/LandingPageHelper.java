// Stand-in for the Pangle SDK's landing page helper (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class LandingPageHelper {
    public static void open(Activity p0, AdModel p1, Object p2, Object p3, Object p4, String p5, Object p6, boolean p7, int p8) {
    }
}
