// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import java.io.File;

public class FileUtils {
    public static void deleteRecursively(File p0) {
    }

    public static byte[] readFileBytes(File p0) {
        return null;
    }
}
