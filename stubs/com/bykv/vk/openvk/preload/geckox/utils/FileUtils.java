// Stand-in for the Pangle SDK's file utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;

public class FileUtils {
    public static boolean delete(File p0) {
        return false;
    }

    public static void deleteRecursively(File p0) {
    }
}
