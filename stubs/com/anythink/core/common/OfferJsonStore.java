// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class OfferJsonStore {
    public static com.anythink.core.common.OfferJsonStore getInstance() {
        return null;
    }
    public <T> T getOfferJson(java.lang.String a0) {
        return null;
    }
}
