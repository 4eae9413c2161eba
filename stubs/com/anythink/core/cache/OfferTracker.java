// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.cache;

public class OfferTracker {
    public void clearTracking(java.lang.String a0) {
    }
    public static com.anythink.core.cache.OfferTracker getInstance() {
        return null;
    }
}
