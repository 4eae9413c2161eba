// Stand-in for the Pangle SDK's ad event data (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.event;

import org.json.JSONObject;

public class AdEventData {
    public Object tag;

    public AdEventData(Object p0, JSONObject p1) {
    }

    public AdEventData.Data getData() {
        return null;
    }

    public Object toJson(boolean p0) {
        return null;
    }

    public JSONObject getJson() {
        return null;
    }

    public Object getKey() {
        return null;
    }

    public boolean needsCheck() {
        return false;
    }

    public static class Data {
        public AdEventData.Data.OptJSONObject optJSONObject(String p0) {
            return null;
        }

        public String optString(String p0, String p1) {
            return null;
        }

        public Object optString(String p0) {
            return null;
        }

        public static class OptJSONObject {
            public void optString(String p0, String p1) {
            }
        }
    }
}
