// Stand-in for the Pangle SDK's gecko event reporter (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.tracker.gecko;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class GeckoEventReporter {
    public static void report(String p0, JSONObject p1, AdModel p2) {
    }
}
