// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ad.manager;

public class OfferManager {
    public static com.anythink.basead.ad.manager.OfferManager getInstance(android.content.Context a0) {
        return null;
    }
    public <T> T getOffer(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public boolean isOfferReady(com.anythink.core.common.cache2.AdUrlConfig a0, com.anythink.core.common.cache2.PlacementInfo a1, boolean a2) {
        return false;
    }
    public <T> T loadOffer(java.lang.String a0, com.anythink.core.common.cache2.AdUrlConfig a1, com.anythink.core.common.cache2.PlacementInfo a2, com.anythink.basead.preload.MaterialLoader.LoadListener a3) {
        return null;
    }
}
