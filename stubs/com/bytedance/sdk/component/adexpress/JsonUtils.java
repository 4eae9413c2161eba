// Stand-in for the Pangle SDK's json utils (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress;

import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject toJsonObject(String p0) {
        return null;
    }
}
