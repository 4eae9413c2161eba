// Stand-in for the Pangle SDK's task store (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.store;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import java.util.List;

public class TaskStore {
    public void onUploadResult(int p0, List<CacheEntry> p1) {
    }

    public void save(CacheEntry p0, int p1) {
    }

    public void setLimit(int p0, long p1) {
    }

    public List<CacheEntry> loadBatch(int p0, int p1, Object p2) {
        return null;
    }

    public boolean hasPending(int p0, boolean p1) {
        return false;
    }
}
