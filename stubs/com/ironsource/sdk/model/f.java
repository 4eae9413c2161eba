// Stand-in for the IronSource SDK's JSON parameter object under its short name: hands on to the SDK's JsonHolder.
package com.ironsource.sdk.model;

public class f extends JsonHolder {
    public f() {
        super();
    }

    public f(String json) {
        super(json);
    }

    public boolean a(String key) {
        return hasKey(key);
    }

    public String d(String key) {
        return getString(key);
    }

    public void a(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
