// Stand-in for the ad SDK's tracking stage constants.
package com.anythink.core.common.load.tracking;

public class TrackingStages {
    public static class Stage {
        public static final int ATTEMPT = 1;
        public static final int FILLED = 2;
        public static final int FAILED = 3;
    }
}
