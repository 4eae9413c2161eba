// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class PreloadManager {
    public static com.anythink.core.common.PreloadManager getInstance() {
        return null;
    }
    public boolean isReadyForLoad(com.anythink.core.config.PlacementConfig a0) {
        return false;
    }
    public void preload(com.anythink.core.common.load.LoadConfig a0, java.lang.Object a1) {
    }
}
