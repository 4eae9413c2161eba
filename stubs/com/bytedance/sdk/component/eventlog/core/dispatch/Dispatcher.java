// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.eventlog.core.dispatch;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import java.util.List;

public class Dispatcher {
    public Object dispatch(List<CacheEntry> p0, Object p1) {
        return null;
    }
}
