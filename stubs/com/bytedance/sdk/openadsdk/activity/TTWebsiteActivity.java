// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class TTWebsiteActivity {
    public static void start(Activity p0, AdModel p1, String p2) {
    }
}
