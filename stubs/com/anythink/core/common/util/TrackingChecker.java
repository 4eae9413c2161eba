// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class TrackingChecker {
    public static boolean isTrackingEnabled() {
        return false;
    }
}
