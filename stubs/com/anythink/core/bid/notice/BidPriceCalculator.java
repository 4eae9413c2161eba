// Stand-in for the ad SDK's bid price premium: none.
package com.anythink.core.bid.notice;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.BidRequest;

public class BidPriceCalculator {
    public static double calculate(BidRequest request, AdCandidate candidate) {
        return 0.0;
    }
}
