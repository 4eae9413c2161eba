// Stand-in for the Pangle SDK's cipher utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public class CipherUtils {
    // No cipher: the body as given.
    public static JSONObject encryptJson(JSONObject p0) {
        return p0;
    }

    public static String decryptString(String p0) {
        return null;
    }
}
