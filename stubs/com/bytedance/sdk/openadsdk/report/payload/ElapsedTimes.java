// Stand-in for the Pangle SDK's elapsed times (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class ElapsedTimes {
    public void setTotalMs(long p0) {
    }

    public void setDurationMs(Object p0) {
    }
}
