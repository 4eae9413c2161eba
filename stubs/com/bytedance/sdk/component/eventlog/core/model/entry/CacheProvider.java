// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.eventlog.core.model.entry;

import org.json.JSONObject;

public class CacheProvider {
    public JSONObject loadJson(String p0) {
        return null;
    }
}
