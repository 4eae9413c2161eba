// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;

public class BsPatch {
    public static void patch(File p0, File p1, File p2, String p3) {
    }
}
