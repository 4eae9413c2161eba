// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class PriceFloorConfig {
    public <T> T getFloorType() {
        return null;
    }
    public int getMaxPriceRatio() {
        return 0;
    }
    public int getReservedCount() {
        return 0;
    }
    public <T> T getWhitelistCategories() {
        return null;
    }
}
