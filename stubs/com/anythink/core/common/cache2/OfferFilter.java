// Stand-in for the ad SDK's offer filter: filters nothing.
package com.anythink.core.common.cache2;

public class OfferFilter {
    public boolean matches(AdCandidate candidate) {
        return false;
    }
}
