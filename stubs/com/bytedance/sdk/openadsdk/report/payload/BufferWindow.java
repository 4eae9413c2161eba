// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report.payload;

public class BufferWindow {
    public void setBufferEndMs(long p0) {
    }

    public void setBufferStartMs(Object p0) {
    }
}
