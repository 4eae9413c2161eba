// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report.payload;

public class ByteCounters {
    public void setBytesOut(long p0) {
    }

    public void setErrorCode(Object p0) {
    }

    public void setErrorCount(int p0) {
    }
}
