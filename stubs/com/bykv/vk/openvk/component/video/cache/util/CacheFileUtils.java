// Stand-in for the Pangle SDK's cache file utils (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.util;

import java.io.File;
import java.io.RandomAccessFile;

public class CacheFileUtils {
    public static File getCacheFile(Object p0, Object p1) {
        return null;
    }

    public static File getFinalFile(Object p0, Object p1) {
        return null;
    }

    public static void write(RandomAccessFile p0, byte[] p1, int p2, int p3, Object p4) {
    }
}
