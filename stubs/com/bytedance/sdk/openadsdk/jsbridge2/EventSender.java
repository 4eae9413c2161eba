// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.jsbridge2;

import org.json.JSONObject;

public class EventSender {
    public void send(String p0, JSONObject p1) {
    }
}
