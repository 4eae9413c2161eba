// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.eventlog.core.model.entry;

import org.json.JSONObject;

public class JsonCacheEntry {
    public JsonCacheEntry(String p0, JSONObject p1) {
    }

    public void setStatus(byte p0) {
    }

    public void setType(byte p0) {
    }
}
