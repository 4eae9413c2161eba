// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class PlacementStrategy {
    public <T> T getAdUnitList() {
        return null;
    }
    public <T> T getGeoPoints() {
        return null;
    }
    public <T> T getLayoutMode() {
        return null;
    }
    public <T> T getMaxVideoSec() {
        return null;
    }
    public <T> T getOrientation() {
        return null;
    }
}
