// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.macro;

public class MaterialManager {
    public static com.anythink.basead.macro.MaterialManager getInstance() {
        return null;
    }
    public static <T> T load(java.lang.String a0, com.anythink.core.common.cache2.AdSettings2 a1, com.anythink.core.common.cache2.PlacementInfo a2, com.anythink.basead.preload.MaterialLoader.LoadListener a3) {
        return null;
    }
}
