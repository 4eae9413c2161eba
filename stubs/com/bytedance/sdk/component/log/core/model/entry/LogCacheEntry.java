// Stand-in for the Pangle SDK's log cache entry (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.model.entry;

public class LogCacheEntry {
    public void setPriority(byte p0) {
    }

    public void setStatus(byte p0) {
    }

    public void setType(byte p0) {
    }
}
