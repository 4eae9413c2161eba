// Stand-in for the Pangle SDK's key timestamp event (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class KeyTimestampEvent {
    public KeyTimestampEvent(String p0, int p1) {
    }
}
