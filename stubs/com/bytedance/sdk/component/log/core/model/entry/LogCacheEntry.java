// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.model.entry;

public class LogCacheEntry {
    public void setPriority(byte p0) {
    }

    public void setStatus(byte p0) {
    }

    public void setType(byte p0) {
    }
}
