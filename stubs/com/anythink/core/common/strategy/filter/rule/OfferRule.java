// Stand-in for the ad SDK's offer rule: caps nothing.
package com.anythink.core.common.strategy.filter.rule;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.CachedOffer;

public class OfferRule {
    public CachedOffer check(AdCandidate candidate) {
        return null;
    }
}
