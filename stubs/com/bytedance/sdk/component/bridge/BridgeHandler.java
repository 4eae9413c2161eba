// Stand-in for the Pangle SDK's bridge handler (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

import org.json.JSONObject;

public class BridgeHandler<T, U> {
    public JSONObject process(JSONObject p0, CallContext p1) {
        return null;
    }

    public void setName(String p0) {
    }
}
