// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;

public class FileUtils {
    public static boolean delete(File p0) {
        return false;
    }

    public static void deleteRecursively(File p0) {
    }
}
