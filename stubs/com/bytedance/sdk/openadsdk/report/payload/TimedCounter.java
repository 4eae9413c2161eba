// Stand-in for the Pangle SDK's timed counter (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class TimedCounter {
    public void setEndMs(long p0) {
    }

    public void setStartMs(Object p0) {
    }

    public void setRetryCount(Object p0) {
    }
}
