/*
 * A JSON object that starts with one entry: its creation time in epoch milliseconds.
 */
package com.ironsource.sdk.storage;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class TimestampJson extends JSONObject {
    public TimestampJson() throws JSONException {
        put(ReflectHelper.decodeString(""), System.currentTimeMillis());
    }
}
