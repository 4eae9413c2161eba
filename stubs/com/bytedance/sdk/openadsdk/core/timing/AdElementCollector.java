// Stand-in for the Pangle SDK's ad element collector (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.timing;

public class AdElementCollector {
    public AdElementCollector(String p0, Kind p1, Boolean p2) {
    }

    public boolean isTriggered() {
        return false;
    }

    public void reset() {
    }

    public Object getKey() {
        return null;
    }
}
