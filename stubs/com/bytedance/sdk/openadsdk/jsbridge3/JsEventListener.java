// Stand-in for the Pangle SDK's js event listener (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge3;

import org.json.JSONObject;

public class JsEventListener {
    public void onJsEvent(String p0, JSONObject p1) {
    }
}
