// Stand-in for the ad SDK's init step (not in this source): hands on to the SDK's OfferCache, which loads its saved offers.
package com.anythink.core.common;

public class CommonInitializer {
    private static final com.anythink.core.common.CommonInitializer instance = new com.anythink.core.common.CommonInitializer();
    public static com.anythink.core.common.CommonInitializer getInstance() {
        return instance;
    }
    public void init(android.content.Context a0) {
        OfferCache.getInstance().init(a0);
    }
}
