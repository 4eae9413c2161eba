// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
