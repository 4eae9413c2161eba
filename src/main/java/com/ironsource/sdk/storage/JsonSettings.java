/*
 * Wraps a settings JSONObject, using an empty object instead of null, so isEnabled reads a flag
 * that defaults to false.
 */
package com.ironsource.sdk.storage;

import org.json.JSONObject;

import app.strings.StringDecoder;

/*
Wrapper for JSON settings
 */
public final class JsonSettings {
    public final JSONObject json;

    public JsonSettings(JSONObject json){
        this.json = json == null ? new JSONObject() : json;
    }

    public final boolean isEnabled() {
        return this.json.optBoolean(StringDecoder.decodeString(""), false);
    }
}
