// Stand-in for the Pangle SDK's cache provider (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.model.entry;

import org.json.JSONObject;

public class CacheProvider {
    public JSONObject loadJson(String p0) {
        return null;
    }
}
