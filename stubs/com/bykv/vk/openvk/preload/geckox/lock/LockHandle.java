// Stand-in for the Pangle SDK's lock handle (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.lock;

public class LockHandle {
    public static LockHandle acquire(String p0) {
        return null;
    }

    public void release() {
    }
}
