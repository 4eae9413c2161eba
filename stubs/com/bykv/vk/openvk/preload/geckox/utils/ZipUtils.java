// Stand-in for the Pangle SDK's zip utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;

public class ZipUtils {
    public static void unzip(BufferInputStream p0, String p1, String p2) {
    }
}
