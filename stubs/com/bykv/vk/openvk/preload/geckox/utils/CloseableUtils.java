// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
