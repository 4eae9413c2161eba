/*
 * Serializes a property map for sending: it nests the map as a JSON object beside one fixed pair,
 * Base64-encodes the JSON text and inserts it into a formatted string.
 */
package com.ironsource.sdk.a;

import android.util.Base64;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static app.strings.ReflectHelper.decodeString;

public final class c implements com.ironsource.a.d {
    @Override
    public final String a(Map<String, Object> map) {
        try {
            JSONObject jsonObject = new JSONObject()
                    .put(decodeString(""), decodeString(""))
                    .put(decodeString(""), new JSONObject(map));
            String data = jsonObject.toString();
            // Flag value 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
            int flags = 2;

            return String.format(decodeString(""), decodeString(""), Base64.encodeToString(data.getBytes(), flags));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
