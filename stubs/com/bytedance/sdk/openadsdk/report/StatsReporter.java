// Stand-in for the Pangle SDK's stats-report step (adds its fields to a report before it is sent).
package com.bytedance.sdk.openadsdk.report;

import org.json.JSONException;
import org.json.JSONObject;

public interface StatsReporter {
    void report(JSONObject stats, long requestTime) throws JSONException;
}
