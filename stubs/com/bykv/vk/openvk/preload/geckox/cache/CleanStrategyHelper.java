// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.cache;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.listener.CacheListener;

public class CleanStrategyHelper {
    public static void applyDefault(GeckoConfig p0) {
    }

    public static void applyStrategies(Object p0, Object p1, Object p2, CacheListener p3) {
    }
}
