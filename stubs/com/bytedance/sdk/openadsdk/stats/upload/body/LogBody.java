// Stand-in for the Pangle SDK's log body (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats.upload.body;

import org.json.JSONObject;

public class LogBody {
    public Object json;

    public LogBody(Object p0, JSONObject p1) {
    }
}
