// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
