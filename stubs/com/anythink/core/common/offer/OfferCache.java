// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.offer;

public class OfferCache {
    private static final com.anythink.core.common.offer.OfferCache instance = new com.anythink.core.common.offer.OfferCache();
    public static com.anythink.core.common.offer.OfferCache getInstance(android.content.Context a0) {
        return instance;
    }
    public void loadFromStore() {
    }
}
