// Stand-in for the crash SDK's assembled report: its JSON and header.
package com.ralnevan.insight.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    private final JSONObject json = new JSONObject();
    private Header header;

    public void a(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void a(Header header) {
        this.header = header;
    }

    public JSONObject h() {
        return json;
    }

    public Header i() {
        return header;
    }
}
