// Stand-in for the Pangle SDK's playable event logger (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.tracking;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.BridgeConfig;
import java.util.Map;
import org.json.JSONObject;

public class PlayableEventLogger {
    public static void logEvent(String p0, AdModel p1, BridgeConfig p2, String p3, boolean p4, Map<String, Object> p5, int p6) {
    }

    public static void logDataEvent(AdModel p0, String p1, String p2, JSONObject p3) {
    }
}
