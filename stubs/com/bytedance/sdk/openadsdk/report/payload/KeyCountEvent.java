// Stand-in for the Pangle SDK's key count event (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class KeyCountEvent {
    public KeyCountEvent(String p0, long p1) {
    }
}
