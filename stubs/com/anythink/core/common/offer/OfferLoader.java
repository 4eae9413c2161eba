// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.offer;

public class OfferLoader {
    private static final com.anythink.core.common.offer.OfferLoader instance = new com.anythink.core.common.offer.OfferLoader();
    public static com.anythink.core.common.offer.OfferLoader getInstance() {
        return instance;
    }
    public void start() {
    }
}
