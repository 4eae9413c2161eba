// Stand-in for the Pangle SDK's stats entry (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import org.json.JSONObject;

public class StatsEntry<T> {
    public StatsEntry(AdModel adModel, String extra, JSONObject json, T payload) {
    }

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
