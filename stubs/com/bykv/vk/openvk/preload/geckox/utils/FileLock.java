// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
