// Stand-in for the crash SDK's launch tracker: no launch period is tracked.
package com.ralnevan.insight.crash;

public final class LaunchTracker {
    private LaunchTracker() {
    }

    public static boolean isLaunchPeriod(long time) {
        return false;
    }
}
