// Stand-in for the Pangle SDK's click event reporter (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class ClickEventReporter {
    public static void report(AdModel p0, String p1, int p2, Object p3) {
    }

    public static void report(AdModel p0, String p1, int p2, JSONObject p3) {
    }
}
