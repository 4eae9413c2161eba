// Stand-in for the ad SDK's tracker registry: no trackers.
package com.anythink.core.common.load.tracking.registry;

public class TrackerRegistry {
    public static <T> T getTracker(Object key, Class<T> type) {
        return null;
    }
}
