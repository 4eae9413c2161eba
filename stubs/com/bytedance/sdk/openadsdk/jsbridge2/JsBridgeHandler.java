// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.jsbridge2;

import android.content.Context;
import org.json.JSONObject;

public interface JsBridgeHandler {
    void clear();

    void dispatch(Context p0, JSONObject p1, String p2);

    void dispatchCallback(Context p0, JSONObject p1, String p2, int p3, boolean p4);

    void remove(JSONObject p0);
}
