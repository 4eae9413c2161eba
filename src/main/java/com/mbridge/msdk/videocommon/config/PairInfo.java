/*
 * Holds one key and value pair read from a JSON object. Only fromJson can create one, because the
 * constructor is private.
 */
package com.mbridge.msdk.videocommon.config;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PairInfo {
    private String key;
   private String value;

    private PairInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns null for a null object. A missing field reads as an empty string through optString.
     */
    public static PairInfo fromJson(JSONObject obj) {
        if (obj != null) {
            try {
                String key = obj.optString(StringDecoder.decodeString("2sPGubo="));
                String value = obj.optString(StringDecoder.decodeString("6b+307viyuimnac="));
                return new PairInfo(key, value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

}
