// Stand-in for the Pangle SDK's log data provider (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.logstats.event;

import org.json.JSONObject;

public class LogDataProvider {
    public JSONObject buildLogData() {
        return null;
    }
}
