/*
 * Holds a maximum entry count and a maximum age, and reads and writes them as a JSON object
 * through org.json.
 */
package com.anythink.core.common.cache2;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class CacheSettings {

    public int maxCount;
    public long maxAge;
    /**
     * optInt and optLong give 0 for a missing key; malformed JSON throws before either field is
     * assigned, so both keep their previous values.
     */
    public final void fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            maxCount = jsonObject.optInt(StringDecoder.decodeString(""));
            maxAge = jsonObject.optLong(StringDecoder.decodeString(""));
        } catch (Exception e) {
        }
    }

    /**
     * Errors from put are ignored, so the returned JSON text can lack a field.
     */
    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeString(""), maxCount);
            json.put(StringDecoder.decodeString(""), maxAge);
        } catch (Exception e) {
        }
        return json.toString();
    }
}
