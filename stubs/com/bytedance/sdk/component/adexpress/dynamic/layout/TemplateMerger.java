// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import org.json.JSONObject;

public class TemplateMerger {
    public static JSONObject mergeJson(JSONObject p0, JSONObject p1) {
        return null;
    }
}
