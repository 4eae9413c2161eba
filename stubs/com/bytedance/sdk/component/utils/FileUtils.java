// Stand-in for the Pangle SDK's file utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import java.io.File;

public class FileUtils {
    public static void deleteRecursively(File p0) {
    }

    public static byte[] readFileBytes(File p0) {
        return null;
    }
}
