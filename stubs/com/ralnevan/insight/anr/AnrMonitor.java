// Stand-in for the crash SDK's ANR monitor state: never stopped.
package com.ralnevan.insight.anr;

public final class AnrMonitor {
    private AnrMonitor() {
    }

    public static boolean isStopped() {
        return false;
    }
}
