// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATDebuggerConfig {
    public void fillRequestParam(org.json.JSONObject a0) {
    }
    public java.lang.String getUMPTestDeviceId() {
        return null;
    }
}
