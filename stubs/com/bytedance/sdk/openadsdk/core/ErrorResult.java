// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.event.LogResponse;
import org.json.JSONObject;

public class ErrorResult<T> {
    public LogResponse sendEvents(JSONObject p0, String p1, boolean p2) {
        return null;
    }

    public LogResponse sendStats(JSONObject p0) {
        return null;
    }
}
