// Stand-in for the Pangle SDK's file lock (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

public class FileLock {
    public static FileLock tryAcquire(String p0) {
        return null;
    }

    public void release() {
    }

    public void close() {
    }

    public static FileLock acquire(String p0, int p1) {
        return null;
    }
}
