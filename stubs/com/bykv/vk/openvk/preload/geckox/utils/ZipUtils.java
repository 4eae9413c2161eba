// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;

public class ZipUtils {
    public static void unzip(BufferInputStream p0, String p1, String p2) {
    }
}
