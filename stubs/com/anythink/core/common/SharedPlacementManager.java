// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class SharedPlacementManager {
    public static com.anythink.core.common.SharedPlacementManager getInstance() {
        return null;
    }
    public <T> T isSharedPlacement(com.anythink.core.config.PlacementConfig a0) {
        return null;
    }
    public void setSharedConfig(com.anythink.core.api.ATSharedPlacementConfig a0) {
    }
}
