// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report.payload;

import org.json.JSONObject;

public class StatsEntry<T> {
    public boolean requiresPrefix() {
        return false;
    }

    public String getEventName() {
        return null;
    }

    public JSONObject getBaseJson() {
        return null;
    }

    public StatsEntry.Payload getPayload() {
        return null;
    }

    public Object getAdModel() {
        return null;
    }

    public void setSilent(boolean p0) {
    }

    public static class Payload {
        public void writeTo(JSONObject p0) {
        }
    }
}
