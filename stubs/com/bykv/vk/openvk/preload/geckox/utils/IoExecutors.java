// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

public class IoExecutors {
    public static IoExecutors get() {
        return null;
    }

    public Object execute(Object p0) {
        return null;
    }
}
