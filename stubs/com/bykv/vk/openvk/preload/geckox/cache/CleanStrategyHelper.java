// Stand-in for the Pangle SDK's clean strategy helper (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.cache;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.listener.CacheListener;

public class CleanStrategyHelper {
    public static void applyDefault(GeckoConfig p0) {
    }

    public static void applyStrategies(Object p0, Object p1, Object p2, CacheListener p3) {
    }
}
