// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.bridge;

public class PlaybackStateTracker {
    public static class BTCleaner {
        public static void getInstance() {
        }
    }
}
