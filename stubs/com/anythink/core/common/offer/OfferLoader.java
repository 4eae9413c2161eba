// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.offer;

public class OfferLoader {
    public static com.anythink.core.common.offer.OfferLoader getInstance() {
        return null;
    }
    public void start() {
    }
}
