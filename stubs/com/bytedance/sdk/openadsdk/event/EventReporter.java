// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class EventReporter {
    public static void report(AdModel p0, String p1, String p2, JSONObject p3) {
    }
}
