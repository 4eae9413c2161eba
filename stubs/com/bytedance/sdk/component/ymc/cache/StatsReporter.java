// Stand-in for the Pangle SDK's stats reporter (event log class): members its callers use, no logic.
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
