// Stand-in for the Pangle SDK's closeable utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import android.database.Cursor;
import java.io.BufferedInputStream;
import java.io.RandomAccessFile;

public class CloseableUtils {
    public static void close(BufferedInputStream p0) {
    }

    public static void close(Cursor p0) {
    }

    public static void close(RandomAccessFile p0) {
    }
}
