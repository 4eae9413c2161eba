// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class AdCacheManager {
    public static <T> T buildWebViewKey(com.anythink.core.common.cache2.PlacementInfo a0, com.anythink.core.common.cache2.AdInfo2 a1) {
        return null;
    }
    public static boolean cacheMaterial(com.anythink.core.common.cache2.AdInfo2 a0, com.anythink.core.common.cache2.BaseConfig a1) {
        return false;
    }
    public static boolean checkCache(java.lang.String a0, int a1) {
        return false;
    }
    public static boolean isCached(java.lang.String a0) {
        return false;
    }
    public static boolean isPriorityZero(java.lang.String a0) {
        return false;
    }
    public static void setPriority(java.lang.String a0, int a1) {
    }
}
