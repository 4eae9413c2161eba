// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
