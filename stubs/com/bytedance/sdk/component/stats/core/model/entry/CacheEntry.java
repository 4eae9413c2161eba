// Stand-in for the Pangle SDK's cache entry (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.stats.core.model.entry;

import com.bytedance.sdk.openadsdk.event.AdEventData;

public class CacheEntry {
    public CacheEntry(Object p0, AdEventData p1) {
    }

    public void setStatus(byte p0) {
    }

    public void setType(byte p0) {
    }
}
