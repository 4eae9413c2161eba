// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
