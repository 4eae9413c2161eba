// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.storage;

public class JsonStore {
    public <T> T readJson() {
        return null;
    }
    public void saveJson(org.json.JSONObject a0) {
    }
}
