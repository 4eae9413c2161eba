// Stand-in for the ad SDK's random price floor: no floor.
package com.anythink.core.cache;

import com.anythink.core.c.a.ScoredValue;
import com.anythink.core.config.PlacementConfig;
import com.anythink.core.config.PriceFloorConfig;

public class RandomFloorProvider {
    private static final RandomFloorProvider INSTANCE = new RandomFloorProvider();

    public static RandomFloorProvider getInstance() {
        return INSTANCE;
    }

    public ScoredValue getRandomFloor(String placementId, PlacementConfig placementConfig, PriceFloorConfig config) {
        return null;
    }
}
