// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class PlacementConfig2 {
    public int getDays() {
        return 0;
    }
    public int getLimit() {
        return 0;
    }
    public int getMode() {
        return 0;
    }
}
