// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
