// Stand-in for the Pangle SDK's template cache (express-ad renderer class): members its callers use, no logic.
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
