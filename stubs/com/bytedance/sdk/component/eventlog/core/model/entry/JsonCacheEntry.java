// Stand-in for the Pangle SDK's json cache entry (event log class): members its callers use, no logic.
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
