// Stand-in for the Pangle SDK's event reporter (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class EventReporter {
    public static void report(AdModel p0, String p1, String p2, JSONObject p3) {
    }
}
