// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.storage;

public class OfferDao {
    public static com.anythink.core.common.storage.OfferDao getInstance(android.content.Context a0) {
        return null;
    }
    public <T> T queryByIds(java.util.List a0) {
        return null;
    }
}
