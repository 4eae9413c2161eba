// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public class CipherUtils {
    public static JSONObject encryptJson(JSONObject p0) {
        return null;
    }

    public static String decryptString(String p0) {
        return null;
    }
}
