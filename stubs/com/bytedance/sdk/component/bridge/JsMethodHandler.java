// Stand-in for the Pangle SDK's js method handler (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

import org.json.JSONObject;

public class JsMethodHandler<T, U> {
    public JSONObject invoke(JSONObject p0, CallContext p1) {
        return null;
    }

    public Object getMethodName() {
        return null;
    }
}
