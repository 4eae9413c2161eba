// Stand-in for the Pangle SDK's event tracker (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static EventTracker getInstance() {
        return null;
    }

    public EventTracker.WithParams withParams(Map<String, Object> p0) {
        return null;
    }

    public EventTracker.WithParams withParams(HashMap<String, Object> p0) {
        return null;
    }

    public static class WithParams {
        public void track(AdModel p0, String p1) {
        }
    }
}
