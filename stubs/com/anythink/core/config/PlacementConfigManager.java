// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class PlacementConfigManager {
    public static com.anythink.core.config.PlacementConfigManager getInstance(android.content.Context a0) {
        return null;
    }
    public <T> T getOffer(java.lang.String a0) {
        return null;
    }
}
