// Stand-in for the Pangle SDK's io executors (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

public class IoExecutors {
    public static IoExecutors get() {
        return null;
    }

    public Object execute(Object p0) {
        return null;
    }
}
