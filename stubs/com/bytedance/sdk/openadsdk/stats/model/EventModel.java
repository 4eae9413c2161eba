// Stand-in for the Pangle SDK's event model (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats.model;

public class EventModel {
    public void setEventName(String p0) {
    }
}
