// Stand-in for the Pangle SDK's js bridge handler (ad core interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge2;

import android.content.Context;
import org.json.JSONObject;

public interface JsBridgeHandler {
    void clear();

    void dispatch(Context p0, JSONObject p1, String p2);

    void dispatchCallback(Context p0, JSONObject p1, String p2, int p3, boolean p4);

    void remove(JSONObject p0);
}
