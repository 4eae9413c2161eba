// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.bid.callback;

public class AdapterBidCallback {
    protected com.anythink.core.api.ATBaseAdInternalAdapter internalAdapter;

    public AdapterBidCallback(com.anythink.core.api.ATBaseAdAdapter a0) {
        this.internalAdapter = a0;
    }
    public AdapterBidCallback() {
    }
    public void onC2SBidResult(com.anythink.core.api.ATBiddingResult a0) {
    }
    public void onC2SBiddingResultWithCache(com.anythink.core.api.ATBiddingResult a0, com.anythink.core.api.BaseAd a1) {
    }
}
