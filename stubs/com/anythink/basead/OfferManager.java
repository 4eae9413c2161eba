// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead;

public class OfferManager {
    public static com.anythink.basead.OfferManager getInstance() {
        return null;
    }
    public void updateOfferInfoWithDataInfo(com.anythink.core.common.cache2.AdUnit a0) {
    }
}
