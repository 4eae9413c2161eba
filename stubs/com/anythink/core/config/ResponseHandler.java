// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class ResponseHandler extends com.anythink.core.config.PlacementInfo {
    public void handle(org.json.JSONObject a0, java.lang.String a1) {
    }
}
