// Stand-in for the Pangle SDK's batch result (event log class): members its callers use, no logic.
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
