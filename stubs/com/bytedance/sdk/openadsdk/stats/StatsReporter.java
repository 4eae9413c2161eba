// Stand-in for the Pangle SDK's stats reporter (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats;

public class StatsReporter {
    public static Object reportSuccess(Object p0) {
        return null;
    }

    public static Object reportFailure(Object p0) {
        return null;
    }

    public static Object reportComplete(Object p0) {
        return null;
    }
}
