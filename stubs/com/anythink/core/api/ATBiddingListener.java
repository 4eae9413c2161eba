// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATBiddingListener {
    public void onC2SBidResult(com.anythink.core.api.ATBiddingResult a0) {
    }
    public void onC2SBiddingResultWithCache(com.anythink.core.api.ATBiddingResult a0, com.anythink.core.api.BaseAd a1) {
    }
    public void onC2SBiddingResultWithCache(java.lang.Object a0, java.lang.Object a1) {
    }
}
