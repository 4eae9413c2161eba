// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.ymc.cache;

public class StatsReporter {
    public static void increment(Object p0, int p1) {
    }

    public static void reportCount(Object p0, int p1) {
    }

    public static void record(Object p0, int p1) {
    }

    public static void report(Object p0, int p1) {
    }
}
