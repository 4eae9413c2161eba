// Stand-in for the Pangle SDK's version utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;
import java.util.List;

public class VersionUtils {
    public static List<Long> listVersions(File p0) {
        return null;
    }

    public static Long getLatestVersion(File p0) {
        return null;
    }

    public static Long readVersion(File p0) {
        return null;
    }
}
