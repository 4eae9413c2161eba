// Stand-in for the crash SDK's crash report data: a JSON object with the crash's fields.
package com.ralnevan.insight.entity;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashData {
    private final JSONObject json;
    private JSONObject header;

    public CrashData() {
        this(new JSONObject());
    }

    public CrashData(JSONObject json) {
        this.json = json;
    }

    // A report of a thrown exception: its time, process and stack.
    public static CrashData create(long time, Context context, Thread thread, Throwable throwable) {
        CrashData data = new CrashData();
        data.put("crash_time", time);
        data.put("process_name", context != null ? context.getPackageName() : "");
        if (thread != null) {
            data.put("crash_thread_name", thread.getName());
        }
        if (throwable != null) {
            data.put("data", Log.getStackTraceString(throwable));
        }
        return data;
    }

    public static CrashData create(long time, Context context, String stack) {
        CrashData data = create(time, context, null, null);
        data.put("data", stack);
        return data;
    }

    public static void fillJson(JSONObject target, Map<?, ?> values) {
        if (target == null || values == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            try {
                target.put(String.valueOf(entry.getKey()), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putNested(JSONObject target, String objectKey, String key, String value) {
        try {
            JSONObject inner = target.optJSONObject(objectKey);
            if (inner == null) {
                inner = new JSONObject();
                target.put(objectKey, inner);
            }
            inner.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putValue(JSONObject target, String objectKey, String key, String value) {
        putNested(target, objectKey, key, value);
    }

    public static void putField(JSONObject target, String objectKey, String key, String value) {
        putNested(target, objectKey, key, value);
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void addCustomInfo(String key, String value) {
        putNested(json, "custom", key, value);
    }

    public void putExtra(String key, String value) {
        putNested(json, "extra", key, value);
    }

    public void merge(JSONObject other) {
        fillJson(json, com.ralnevan.insight.filestore.JsonUtils.toMap(other));
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getData() {
        return json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public JSONObject getContent() {
        return json;
    }

    public static int readSessionFlag(String session) {
        return 0;
    }

    public static int readSessionTag(String session) {
        return 0;
    }

    public static int readSessionMark(String session) {
        return 0;
    }

    public static int readSessionState(String session) {
        return 0;
    }

    public static void putContext(JSONObject target, JSONObject context) {
    }

    public void setHeader(JSONObject header) {
        this.header = header;
    }

    public void putTag(String key, String value) {
        put(key, value);
    }

    public JSONObject toJson() {
        return json;
    }

    public CrashData getPayload() {
        return this;
    }

    public int getCount() {
        return 0;
    }

    public int getForegroundCount() {
        return 0;
    }

    public int getSessionCount() {
        return 0;
    }

    public int getLaunchCount() {
        return 0;
    }

    public int getErrorCount() {
        return 0;
    }
}
