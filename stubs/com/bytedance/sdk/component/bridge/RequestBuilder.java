// Stand-in for the Pangle JS bridge's message builder (a JSON object built key by key).
package com.bytedance.sdk.component.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {
    private final JSONObject json = new JSONObject();

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public RequestBuilder add(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String build() {
        return json.toString();
    }
}
