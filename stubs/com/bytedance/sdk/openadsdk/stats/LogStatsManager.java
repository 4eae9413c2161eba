// Stand-in for the Pangle SDK's log stats manager (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.payload.StatsEntry;
import org.json.JSONObject;

public class LogStatsManager {
    public static Object logStats(String p0, boolean p1, Object p2) {
        return null;
    }

    public static void reportStats(String p0) {
    }

    public static void reportPreloadResult(AdModel p0, JSONObject p1) {
    }

    public static void reportPreloadStart(AdModel p0) {
    }

    public static void init() {
    }

    public static Object register(String p0, boolean p1, Object p2) {
        return null;
    }

    public static Object report(String p0, boolean p1, Object p2) {
        return null;
    }

    public static void submitEntry(String key, StatsEntry<?> entry) {
    }

    public static LogStatsManager getInstance() {
        return null;
    }

    public static Object submit(String p0, boolean p1, Object p2) {
        return null;
    }

    public void reportWebError(Object p0, int p1, Object p2) {
    }

    public void reportWebSuccess(Object p0) {
    }
}
