// Stand-in for the ad SDK's ad source checks.
package com.anythink.core.common.util;

import com.anythink.core.common.cache2.AdCandidate;

public class AdSourceUtils {
    public static boolean isOfferSource(AdCandidate candidate) {
        return false;
    }
}
