// Stand-in for the Pangle SDK's dispatcher (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.dispatch;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import java.util.List;

public class Dispatcher {
    public Object dispatch(List<CacheEntry> p0, Object p1) {
        return null;
    }
}
