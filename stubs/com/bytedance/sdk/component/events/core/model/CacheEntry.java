// Stand-in for the Pangle SDK's cache entry (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.events.core.model;

import org.json.JSONObject;

public class CacheEntry {
    public JSONObject getJson() {
        return null;
    }

    public long getRequestTime() {
        return 0;
    }

    public void setResponseTime(long p0) {
    }

    public int getType() {
        return 0;
    }

    public String getKey() {
        return null;
    }

    public int getStatus() {
        return 0;
    }

    public int getStartTime() {
        return 0;
    }

    public void setStartTime(long p0) {
    }
}
