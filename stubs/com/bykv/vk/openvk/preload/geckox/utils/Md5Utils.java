// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;

public class Md5Utils {
    public static void verify(BufferInputStream p0, Object p1) {
    }

    public static void checkMd5(BufferInputStream p0, Object p1) {
    }
}
