// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class ReportUtils {
    public static org.json.JSONObject getCommonInfo() {
        return null;
    }
    public static <T> T getCommonParams() {
        return null;
    }
    public static <T> T getEventConfig() {
        return null;
    }
    public static <T> T getEventFilter() {
        return null;
    }
    public static <T> T getInstance() {
        return null;
    }
}
