/*
 * Holds one key and value pair of strings read from a JSON object. fromJson is the only way to
 * build one, and the stored fields are reachable only through private accessors.
 */
package com.anythink.expressad.videocommon.config;

import org.json.JSONObject;

import strings.StringDecoder;

public final class KeyValue {

    private String key = null;
    private String value = null;

    private KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns null for a null object or on an exception; absent fields become empty strings via
     * optString.
     */
    public static KeyValue fromJson(JSONObject jSONObject) {
        if (jSONObject != null) {
            try {
                return new KeyValue(jSONObject.optString(StringDecoder.decodeString("2sPGubo=")),
                        jSONObject.optString(StringDecoder.decodeString("6b+307viyuimnac=")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private String getKey() {
        return this.key;
    }

    private void setKey(String str) {
        this.key = str;
    }

    private String getValue() {
        return this.value;
    }

    private void setValue(String str) {
        this.value = str;
    }
}
