// Stand-in for the Pangle SDK's event reporter (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class EventReporter {
    public static void sendEvent(AdModel p0, Object p1, int p2, JSONObject p3) {
    }
}
