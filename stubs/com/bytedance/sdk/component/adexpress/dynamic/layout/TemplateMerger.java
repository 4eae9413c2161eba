// Stand-in for the Pangle SDK's template merger (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import org.json.JSONObject;

public class TemplateMerger {
    public static JSONObject mergeJson(JSONObject p0, JSONObject p1) {
        return null;
    }
}
