// Stand-in for the Pangle SDK's event sender (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge2;

import org.json.JSONObject;

public class EventSender {
    public void send(String p0, JSONObject p1) {
    }
}
