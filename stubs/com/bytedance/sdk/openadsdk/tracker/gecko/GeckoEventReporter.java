// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.tracker.gecko;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class GeckoEventReporter {
    public static void report(String p0, JSONObject p1, AdModel p2) {
    }
}
