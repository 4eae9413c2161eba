// Stand-in for the Pangle SDK's buffer window (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class BufferWindow {
    public void setBufferEndMs(long p0) {
    }

    public void setBufferStartMs(Object p0) {
    }
}
