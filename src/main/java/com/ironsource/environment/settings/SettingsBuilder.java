/*
 * Collects a JSON object for the settings keys: it hands a mutable copy of the SettingsKeys list
 * to a DebugHandlerHolder and null-checks the result before returning it.
 */
package com.ironsource.environment.settings;

import app.io.Checks;

import com.ironsource.mediationsdk.DebugHandlerHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class SettingsBuilder {
    /**
     * Each builder takes its own ArrayList copy of a fresh SettingsKeys list, so changes to this
     * list stay with this builder.
     */
    public final ArrayList<String> keys = new ArrayList<>(new SettingsKeys().keys);
    public final DebugHandlerHolder store = new DebugHandlerHolder();

    public final JSONObject build() throws JSONException {
        JSONObject collect = store.collect(keys);
        Checks.checkNotNullExpressionValue(collect, ReflectHelper.decodeString(""));
        return collect;
    }
}
