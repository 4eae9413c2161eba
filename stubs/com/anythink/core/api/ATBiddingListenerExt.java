// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public interface ATBiddingListenerExt {
    void onC2SBidResult(com.anythink.core.api.ATBiddingResult a0);
    void onC2SBiddingResultWithCache(com.anythink.core.api.ATBiddingResult a0, com.anythink.core.api.BaseAd a1);
    void onC2SBiddingResultWithData(com.anythink.core.api.ATBiddingResult a0, com.anythink.core.api.BaseAd a1);
}
