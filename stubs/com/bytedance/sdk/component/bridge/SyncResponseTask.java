// Stand-in for the Pangle SDK's sync response task (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

import org.json.JSONObject;

public class SyncResponseTask<T, U> {
    public JSONObject invoke(JSONObject p0, CallContext p1) {
        return null;
    }
}
