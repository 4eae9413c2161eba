// Stand-in for the Pangle SDK's TT website activity (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class TTWebsiteActivity {
    public static void start(Activity p0, AdModel p1, String p2) {
    }
}
