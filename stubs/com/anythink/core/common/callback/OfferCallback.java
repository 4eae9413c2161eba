// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.callback;

public interface OfferCallback {
    void checkAvailability(com.anythink.core.common.cache2.AdInfo2 a0, java.lang.String a1, java.lang.String a2, boolean a3, com.anythink.core.common.callback.ShowCallback a4);
}
