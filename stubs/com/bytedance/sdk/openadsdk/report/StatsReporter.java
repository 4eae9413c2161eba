// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report;

import org.json.JSONObject;

public interface StatsReporter {
    void report(JSONObject p0, long p1);
}
