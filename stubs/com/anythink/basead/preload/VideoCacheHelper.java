// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class VideoCacheHelper {
    public static void onVideoCached(com.anythink.core.common.cache2.AdInfo2 a0, com.anythink.core.common.cache2.BaseConfig a1) {
    }
}
