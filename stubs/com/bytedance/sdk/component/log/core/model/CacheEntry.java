// Stand-in for the Pangle SDK's cache entry (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.model;

import org.json.JSONObject;

public class CacheEntry {
    public byte getType() {
        return (byte) 0;
    }

    public JSONObject getData() {
        return null;
    }

    public String getId() {
        return null;
    }
}
