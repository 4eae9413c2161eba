// Stand-in for the ad SDK's average price helper: leaves the prices as they are.
package com.anythink.core.cache;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.config.PlacementConfig;

import java.util.List;

public class PriceAverager {
    private static final PriceAverager INSTANCE = new PriceAverager();

    public static PriceAverager getInstance() {
        return INSTANCE;
    }

    public void applyAverage(AdRequestInfo2 requestInfo, List<AdCandidate> list, PlacementConfig placement) {
    }
}
