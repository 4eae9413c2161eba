// Stand-in for the Pangle SDK's playable event logger (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class PlayableEventLogger {
    public static void logDuration(long p0, AdModel p1, String p2, String p3) {
    }

    public static void logLoadStart(AdModel p0, String p1) {
    }

    public static void logShow(AdModel p0, String p1) {
    }

    public static void logClose(long p0, AdModel p1, String p2) {
    }

    public static Object logRenderFail(AdModel p0, boolean p1, String p2, String p3, long p4, String p5, String p6, int p7, String p8) {
        return null;
    }

    public static Object logRenderFail(AdModel p0, boolean p1, String p2, String p3, long p4, String p5, String p6, int p7, Object p8) {
        return null;
    }

    public static void logLoadSuccess(AdModel p0, String p1, long p2) {
    }

    public static Object logLoadFail(AdModel p0, String p1, long p2, int p3, String p4, Object p5) {
        return null;
    }

    public static void logEvent(AdModel p0, String p1, String p2, JSONObject p3) {
    }

    public static Object log(long p0, Object p1, String p2, String p3, Object p4) {
        return null;
    }
}
