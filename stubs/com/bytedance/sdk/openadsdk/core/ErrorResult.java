// Stand-in for the Pangle SDK's error result (ad core class): members its callers use, no logic.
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
