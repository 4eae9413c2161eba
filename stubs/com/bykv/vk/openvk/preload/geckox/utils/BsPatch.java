// Stand-in for the Pangle SDK's bs patch (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;

public class BsPatch {
    public static void patch(File p0, File p1, File p2, String p3) {
    }
}
