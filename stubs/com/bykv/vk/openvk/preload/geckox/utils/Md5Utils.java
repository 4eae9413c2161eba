// Stand-in for the Pangle SDK's md 5 utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;

public class Md5Utils {
    public static void verify(BufferInputStream p0, String p1) {
    }

    public static void checkMd5(BufferInputStream p0, Object p1) {
    }
}
