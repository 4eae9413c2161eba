// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress;

import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject toJsonObject(String p0) {
        return null;
    }
}
