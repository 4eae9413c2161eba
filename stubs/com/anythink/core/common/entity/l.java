// Stand-in for the ad SDK's obfuscated material cache accessor (not in this source): hands on to CacheManager.
package com.anythink.core.common.entity;

public class l {
    public static l a() {
        return new l();
    }

    public boolean a(String key, int threshold) {
        return CacheManager.getInstance().hasEnough(key, threshold);
    }
}
