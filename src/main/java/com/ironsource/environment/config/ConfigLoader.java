/*
 * Builds a JSON object from the shared ConfigKeys array. build asks DebugHandlerHolder.fromKeys
 * for a value per key, null-checks the result, then passes it through withExtras. withExtras
 * replaces one nested object with a transformed version when the transform returns non-null.
 */
package com.ironsource.environment.config;

import app.io.Checks;

import com.ironsource.mediationsdk.DebugHandlerHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class ConfigLoader {
    public final String[] keys;

    public ConfigLoader() {
        ConfigKeys.Companion companion = ConfigKeys.Companion;
        this.keys = ConfigKeys.getKeys();
        new DebugHandlerHolder();
    }

    /**
     * Mutates and returns the object it is given. The nested object comes from optJSONObject,
     * which gives null when the key is missing or not an object, and it goes through the
     * transform. The key is overwritten only on a non-null result; otherwise the original entry
     * stays as it was.
     */
    public static JSONObject withExtras(JSONObject json) throws JSONException {
        JSONObject extras = com.ironsource.environment.c.b.a(json.optJSONObject(ReflectHelper.decodeString("")));
        if (extras != null) {
            json.put(ReflectHelper.decodeString(""), extras);
        }
        return json;
    }

    public final JSONObject build() throws JSONException {
        String[] keys = this.keys;
        JSONObject collected = DebugHandlerHolder.fromKeys(keys);
        Checks.checkNotNullExpressionValue(collected, ReflectHelper.decodeString(""));
        return withExtras(collected);
    }
}
