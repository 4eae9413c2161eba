// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.bid.callback;

public class BidRequestCallback {
    public BidRequestCallback(com.anythink.core.common.cache2.AdRequestInfo2 a0, java.lang.Object a1, java.util.Map a2, com.anythink.core.bid.callback.AdapterBidCallback a3) {
    }
    public BidRequestCallback() {
    }
}
