// Stand-in for the Pangle SDK's byte counters (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class ByteCounters {
    public void setBytesOut(long p0) {
    }

    public void setErrorCode(Object p0) {
    }

    public void setErrorCount(int p0) {
    }
}
