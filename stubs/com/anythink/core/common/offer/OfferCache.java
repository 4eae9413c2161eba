// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.offer;

public class OfferCache {
    public static com.anythink.core.common.offer.OfferCache getInstance(android.content.Context a0) {
        return null;
    }
    public void loadFromStore() {
    }
}
