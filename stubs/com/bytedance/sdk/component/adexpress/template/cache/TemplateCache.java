// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.template.cache;

import org.json.JSONObject;

public class TemplateCache {
    public static boolean isCached(JSONObject p0) {
        return false;
    }

    public static boolean isVideoCached(JSONObject p0) {
        return false;
    }
}
