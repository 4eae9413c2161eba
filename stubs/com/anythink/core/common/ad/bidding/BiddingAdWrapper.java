// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.ad.bidding;

public class BiddingAdWrapper {
    public BiddingAdWrapper(com.anythink.core.api.BaseAd a0, java.util.Map a1) {
    }
    public BiddingAdWrapper() {
    }
}
