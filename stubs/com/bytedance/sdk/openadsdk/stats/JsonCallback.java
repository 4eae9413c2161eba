// Stand-in for the Pangle SDK's json callback (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public class JsonCallback {
    public void accept(JSONObject p0) {
    }
}
