// Stand-in for the crash SDK's custom log entry: a JSON object its callers fill.
package com.ralnevan.insight.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry {
    private final JSONObject json = new JSONObject();

    public static LogEntry create(StackTraceElement element, String body, String tag, String thread, boolean oom, String scopeId, String logType) {
        return new LogEntry();
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public JSONObject getJsonObject() {
        return json;
    }
}
