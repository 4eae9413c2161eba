// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.stats.upload.body;

import org.json.JSONObject;

public class LogBody {
    public Object json;

    public LogBody(Object p0, JSONObject p1) {
    }
}
