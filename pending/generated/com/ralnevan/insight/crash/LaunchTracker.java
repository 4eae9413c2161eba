// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.crash;

public class LaunchTracker {
    public static <T> T isLaunchPeriod(long a0) {
        return null;
    }
}
