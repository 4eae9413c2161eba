// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.jsbridge3;

import org.json.JSONObject;

public class JsEventListener {
    public void onJsEvent(String p0, JSONObject p1) {
    }
}
