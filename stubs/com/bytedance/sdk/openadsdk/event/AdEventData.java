// Stand-in for the Pangle SDK's ad event data (stats reporting class): a tag and its JSON.
package com.bytedance.sdk.openadsdk.event;

import org.json.JSONObject;

public class AdEventData {
    public String tag;
    private final JSONObject data;

    public AdEventData(String tag, JSONObject data) {
        this.tag = tag;
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getJson() {
        return data;
    }

    public JSONObject toJson(boolean includeConfig) {
        return data;
    }

    public String getKey() {
        return tag;
    }

    public boolean needsCheck() {
        return false;
    }
}
