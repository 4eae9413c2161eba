// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.ymc.dispatch.queue;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import java.util.List;

public class BatchResult {
    public ResponseInfo getResponse() {
        return null;
    }

    public List<CacheEntry> getEntries() {
        return null;
    }
}
