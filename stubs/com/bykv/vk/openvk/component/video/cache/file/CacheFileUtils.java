// Stand-in for the Pangle SDK's cache file utils (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.file;

import java.io.File;
import java.io.RandomAccessFile;

public class CacheFileUtils {
    public static File getTempFile(Object p0, Object p1) {
        return null;
    }

    public static File getCacheFile(Object p0, Object p1) {
        return null;
    }

    public static void writeToFile(RandomAccessFile p0, byte[] p1, int p2, int p3, Object p4) {
    }

    public static void writeToFile(RandomAccessFile p0, byte[] p1, int p2, int p3, String p4) {
    }
}
