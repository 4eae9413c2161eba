// Stand-in for the Pangle SDK's lock guard (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.lock;

public class LockGuard {
    public static LockGuard acquire(String p0) {
        return null;
    }

    public void release() {
    }
}
