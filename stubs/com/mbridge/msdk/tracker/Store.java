// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class Store {
    public <T> T apply(java.lang.Object a0, java.util.List a1, org.json.JSONObject a2) {
        return null;
    }
}
