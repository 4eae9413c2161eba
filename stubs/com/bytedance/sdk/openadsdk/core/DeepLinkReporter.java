// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class DeepLinkReporter {
    public static void report(AdModel p0, String p1, int p2, Object p3) {
    }

    public static void report(AdModel p0, String p1, int p2, JSONObject p3) {
    }
}
