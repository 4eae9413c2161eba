// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class PlacementConfig2 {
    public <T> T getDays() {
        return null;
    }
    public <T> T getLimit() {
        return null;
    }
    public int getMode() {
        return 0;
    }
}
