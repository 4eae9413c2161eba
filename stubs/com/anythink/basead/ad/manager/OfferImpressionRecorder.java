// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ad.manager;

public class OfferImpressionRecorder {
    public static com.anythink.basead.ad.manager.OfferImpressionRecorder getInstance(android.content.Context a0) {
        return null;
    }
    public void recordShow(com.anythink.core.common.cache2.AdUrlConfig a0) {
    }
}
